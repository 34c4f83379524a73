package com.selvarex.cutpic.utils.dao;

import android.content.Context;
import android.text.TextUtils;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One LiteOrm over "cjhs.db", shared by every instance through the static field.
 */
public class LiteOrmManager {
    private static volatile LiteOrmManager sInstance = null;
    private static LiteOrm liteOrm;

    /*基本控制的方法*/
    public LiteOrmManager(Context context) {
        // Only the first construction opens the database; later ones reuse it but still call
        // setDebugged(true).
        if (liteOrm == null) {
            liteOrm = LiteOrm.newSingleInstance(context, "cjhs.db");
        }
        liteOrm.setDebugged(true);
    }

    /**
     * Needs getInstance to have run first, because only the constructor sets liteOrm. The reopen
     * leaves an empty database for later calls.
     */
    public static void deleteDatabase() {
        liteOrm.deleteDatabase();
        liteOrm.openOrCreateDatabase();
    }

    /**
     * Double-checked locking: the volatile field keeps other threads from seeing a half-built
     * instance. Only the first context passed in is used.
     */
    public static LiteOrmManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LiteOrmManager.class) {
                if (sInstance == null)
                    sInstance = new LiteOrmManager(context);
            }
        }
        return sInstance;
    }

    /**
     * 获取LiteOrm的另一种方式的实例
     *
     * @return LiteOrm
     */
    public LiteOrm getSingleInstance() {
        return liteOrm.single();
    }

    /**
     * 保存数(以覆盖原有的数据)
     *
     * @param collection collection
     * @param tClass     tClass
     * @param <T>        <T>
     * @return int
     */
    public <T> int save(Collection<T> collection, Class<T> tClass) {
        // Replaces the whole table. The delete runs before the save and apart from it, so a
        // failing save leaves the table empty.
        LiteOrm liteOrm = getSingleInstance();
        liteOrm.deleteAll(tClass);
        return liteOrm.save(collection);
    }

    /**
     * 保存数据(追加)
     *
     * @param collection collection
     * @param <T>        <T>
     * @return int
     */
    public <T> int save(Collection<T> collection) {
        return liteOrm.single().save(collection);
    }

    /**
     * 查询所有
     *
     * @param clazz Class<T>
     * @param <T>   <T>
     * @return ArrayList<T>
     */
    public <T> ArrayList<T> query(Class<T> clazz) {
        return liteOrm.single().query(clazz);
    }

    /**
     * 删除
     *
     * @param object Object
     * @param <T>    <T>
     * @return int
     */
    public <T> int delete(T object) {
        return liteOrm.single().delete(object);
    }

    /**
     * 更新
     *
     * @param t   T
     * @param <T> <T>
     * @return int
     */
    public <T> int update(T t) {
        return liteOrm.single().update(t);
    }

    /**
     * 保存
     *
     * @param t   T
     * @param <T> <T>
     * @return long
     */
    public <T> long save(T t) {
        return liteOrm.single().save(t);
    }

    /**
     * 删除
     *
     * @param tClass Class<T>
     * @param <T>    <T>
     * @return int
     */
    public <T> int delete(Class<T> tClass) {
        return liteOrm.single().delete(tClass);
    }

    /**
     * 删除所有
     *
     * @param tClass Class<T>
     * @param <T>    <T>
     * @return int
     */
    public <T> int deleteAll(Class<T> tClass) {
        return liteOrm.single().deleteAll(tClass);
    }

    /**
     * 查询数量
     *
     * @param queryBuilder queryBuilder
     * @return long
     */
    public long queryCount(QueryBuilder queryBuilder) {
        return liteOrm.single().queryCount(queryBuilder);
    }

    /**
     * 删除数据 单个条件
     *
     * @param tClass Class<T>
     * @param key    key
     * @param value  value
     * @param <T>    <T>
     */
    public <T> int deleteByWhereBuilder(Class<T> tClass, String key, Object value) {
        WhereBuilder whereBuilder = new WhereBuilder(tClass);
        whereBuilder.equals(key, value);
        return liteOrm.single().delete(whereBuilder);
    }

    /**
     * 删除数据 多个条件
     *
     * @param tClass Class<T>
     * @param key    key
     * @param value  value
     * @param <T>    <T>
     * @param key1   key1
     * @param value1 value1
     * @return int
     */
    public <T> int deleteByWhereBuilder(Class<T> tClass, String key, Object value, String key1, Object value1) {
        WhereBuilder whereBuilder = new WhereBuilder(tClass);
        whereBuilder.equals(key, value).and().equals(key1, value1);
        return liteOrm.single().delete(whereBuilder);
    }

    /**
     * 根据多个条件删除
     *
     * @param methodMap 参数Map
     * @param tClass    删除类
     * @param <T>       <T>
     * @return int
     */
    public <T> int deleteWhereBuilderByAndEquals(Map<String, Object> methodMap, Class<T> tClass) {
        LiteOrm liteOrm = getSingleInstance();
        WhereBuilder whereBuilder = new WhereBuilder(tClass);

        // Each map entry becomes one equality test, and the tests are joined with AND.
        for (Map.Entry<String, Object> entry : methodMap.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            whereBuilder.andEquals(key, value);
        }

        return liteOrm.delete(whereBuilder);
    }

    /**
     * 根据多个条件查询
     *
     * @param methodMap 参数Map
     * @param orderBy   排序参数
     * @param tClass    Class<T>
     * @param <T>       <T>
     * @return ArrayList<T>
     */
    public <T> ArrayList<T> queryBuilderByAppendAndEqual(Map<String, Object> methodMap, String orderBy, Class<T> tClass) {
        LiteOrm liteOrm = getSingleInstance();

        QueryBuilder<T> queryBuilder = new QueryBuilder<>(tClass);

        for (Map.Entry<String, Object> entry : methodMap.entrySet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            queryBuilder.whereAppendAnd().whereEquals(key, value);
        }
        // Sorting is always descending. A null or empty orderBy sets no order.
        if (!TextUtils.isEmpty(orderBy)) {
            queryBuilder.appendOrderDescBy(orderBy);
        }
        return liteOrm.query(queryBuilder);
    }

    /**
     * 保存单个对象
     *
     * @param object Object
     * @param tClass  Class<T>
     * @param <T>    <T>
     * @return long
     */
    public <T> long saveObject(T object, Class<T> tClass) {
        // Clears every row of the class first, so the table holds at most this one object, which
        // queryObject reads back.
        delete(tClass);
        return save(object);
    }

    /**
     * 查询单个对象
     *
     * @param tClass Class<T>
     * @param <T>    <T>
     * @return T
     */
    public <T> T queryObject(Class<T> tClass) {
        // Returns null, not an empty result, when the table has no rows.
        ArrayList<T> mDatas = query(tClass);
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.get(0);
        }
        return null;
    }

    /**
     * 查询 列值 等于 xx的数据
     *
     * @param key
     * @param value
     * @param tClass
     * @param <T>
     * @return
     */
    public <T> ArrayList<T> queryByEqual(String key, Object value, Class<T> tClass) {
        LiteOrm liteOrm = getSingleInstance();
        // Sorts newest first by "id", so tClass must map an id column. queryObjectByEqual
        // therefore returns the match with the highest id.
        ArrayList<T> mDatas = liteOrm.query(new QueryBuilder<T>(tClass).whereEquals(key, value).appendOrderDescBy("id"));
        return mDatas;
    }

    /**
     * 查询 列值 等于 xx的单个对象数据
     *
     * @param key
     * @param value
     * @param tClass
     * @param <T>
     * @return
     */
    public <T> T queryObjectByEqual(String key, Object value, Class<T> tClass) {
        ArrayList<T> mDatas = queryByEqual(key, value, tClass);
        if (mDatas != null && mDatas.size() > 0) {
            return mDatas.get(0);
        }
        return null;
    }

    /**
     * 查询 列值 等于 xx的数据 升序或降序
     *
     * @param key
     * @param value
     * @param tClass
     * @param isAsc
     * @param sortKey
     * @param <T>
     * @return
     */
    public <T> ArrayList<T> queryByEqual(String key, Object value, Class<T> tClass, boolean isAsc, String sortKey) {
        LiteOrm liteOrm = getSingleInstance();
        // With an empty sortKey, isAsc is ignored and no order is set.
        if (TextUtils.isEmpty(sortKey)) {
            ArrayList<T> mDatas = liteOrm.query(new QueryBuilder<T>(tClass).whereEquals(key, value));
            return mDatas;
        }
        if (isAsc) {
            ArrayList<T> mDatas = liteOrm.query(new QueryBuilder<T>(tClass).whereEquals(key, value)
                    .appendOrderAscBy(sortKey));
            return mDatas;
        } else {
            ArrayList<T> mDatas = liteOrm.query(new QueryBuilder<T>(tClass).whereEquals(key, value)
                    .appendOrderDescBy(sortKey));
            return mDatas;
        }
    }

    /**
     * 查询 列值 等于 xx,多个值的时候
     *
     * @param key
     * @param value
     * @param key2
     * @param value2
     * @param tClass
     * @param <T>
     * @return
     */
    public <T> ArrayList<T> queryByEqual(String key, Object value, String key2, Object value2, Class<T> tClass) {
        LiteOrm liteOrm = getSingleInstance();
        // key and key2 go into the SQL text as they are and must be column names; only the values
        // are bound to the placeholders.
        ArrayList<T> mDatas = liteOrm.query(new QueryBuilder<T>(tClass)
                .where(key + "=?", value)
                .whereAnd(key2 + "=?", value2));
        return mDatas;
    }


    /**
     * 添加数据
     *
     * @param object
     * @param <T>
     * @return
     */
    public <T> long insert(T object) {
        long l = liteOrm.save(object);
        return l;
    }

    /**
     * 添加数据
     */
    public <T> void insertAll(List<T> arrayList) {
        liteOrm.save(arrayList);
    }

    /**
     * 查询所有
     */
    public <T> List<T> getQueryAll(Class<T> cla) {
        List<T> arrayList = liteOrm.query(cla);
        return arrayList;
    }

    /**
     * 根据条件查询所有
     */
    public <T> ArrayList<T> getQueryByWhere(Class<T> cla, String field, Object[] values) {
        // field goes into the SQL text as it is; the values are bound to the placeholder.
        ArrayList<T> arrayList = liteOrm.query(new QueryBuilder<T>(cla)
                .where(field + "=?", values));
        return arrayList;
    }

    /**
     * 根据条件查询所有
     */
    public <T> List<T> getQueryByWhereLength(Class<T> cla, String field, Object[] values, int pager, int size) {
        List<T> arrayList = liteOrm.query(new QueryBuilder<T>(cla)
                .where(field + "=?", values).limit(pager, size));
        return arrayList;
    }

    /**
     * 删除
     */
    public <T> void deleteList(List<T> mList) {
        liteOrm.delete(mList);
    }

}
