#!/usr/bin/env bash
# Android step of the Maven build, run by exec-maven-plugin in generate-sources, right after
# maven-dependency-plugin has copied every resolved AAR into target/aar/main (compile and
# runtime scope) and target/aar/test (test scope).
#  1. Each AAR is unpacked beside its file, and its classes.jar (+ libs/*.jar) into
#     target/classes (test AARs: target/test-classes): Maven puts no AAR on a class path,
#     and both compilers and Surefire have the output directories on theirs.
#  2. aapt (1) merges src/main/res with every AAR's res (the app's wins a clash), links
#     against the API 29 framework-res.apk, writes R.java for the app and for each
#     library package (one set of ids) into target/generated-sources/r, and the binary
#     resources into target/resources.ap_, which Robolectric loads
#     (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-res.sh: needs aapt and $FRAMEWORK_RES (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

unpack_aars() { # $1: dir with the copied *.aar, $2: class output dir
  mkdir -p "$1" "$2"
  # the .aar files are removed once unpacked, so Maven copies the current set each build
  # and a dependency dropped since the last build leaves nothing behind
  find "$1" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    dir="${aar%.aar}"
    unzip -qo "$aar" -d "$dir" && rm "$aar"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    # aapt 1 predates two things that newer AARs hold in res/values*: <id name="x"/>
    # (-> <item type="id" name="x"/>), and a format on a reused android: attr.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
    fi
  done
}
rm -rf target/build-src   # copied again by maven-resources-plugin right after this script
unpack_aars target/aar/main target/classes
unpack_aars target/aar/test target/test-classes

dirs=(src/main/res)   # the first res dir wins a clash: the app overrides its libraries
rm -rf target/r-txt && mkdir -p target/r-txt
for dir in target/aar/main/*/; do
  if [ -n "$(find "${dir}res" -type f -print -quit 2>/dev/null)" ]; then dirs+=("${dir}res"); fi
  if [ -s "${dir}R.txt" ]; then   # the library's symbols, gathered per package
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${dir}AndroidManifest.xml" | head -n 1)
    cat "${dir}R.txt" >> "target/r-txt/$pkg"
  fi
done
# aapt 1 rejects a reference (@id/x) that comes before the @+id/x: declare every id up front.
mkdir -p target/aapt1-ids/values
{ echo '<resources>'
  find "${dirs[@]}" -name '*.xml' -exec grep -ohE '@\+id/[A-Za-z0-9_]+' {} + | sort -u \
    | sed 's#@+id/\(.*\)#  <item type="id" name="\1"/>#'
  echo '</resources>'; } > target/aapt1-ids/values/ids.xml
dirs+=(target/aapt1-ids)
res_args=(); for dir in "${dirs[@]}"; do res_args+=(-S "$dir"); done

rm -rf target/generated-sources/r && mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK_RES" "${res_args[@]}" \
  -J target/generated-sources/r -F target/resources.ap_ --output-text-symbols target

# Each library's R class: the symbols of its R.txt with the ids of the merged table
# (what aapt --extra-packages does, without copying every symbol into every package).
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -n 1)
for txt in target/r-txt/*; do
  pkg=${txt##*/}
  [ "$pkg" = "$app_pkg" ] && continue
  mkdir -p "target/generated-sources/r/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); type[$2 " " $3] = $1; val[$2 " " $3] = v; next }
    ($2 " " $3) in val && !seen[$2 " " $3]++ {
      body[$2] = body[$2] "    public static final " type[$2 " " $3] " " $3 " = " val[$2 " " $3] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {"
      for (c in body) printf "  public static final class %s {\n%s  }\n", c, body[c]
      print "}"
    }' target/R.txt "$txt" > "target/generated-sources/r/${pkg//.//}/R.java"
done
