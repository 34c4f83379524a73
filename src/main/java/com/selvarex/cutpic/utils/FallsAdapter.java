/*
 * Shows CreationBean images in a RecyclerView, loading each image URL with Glide into a
 * NiceImageView. Each position gets a random height that is stored and reused, which gives the
 * staggered layout. Taps on an image go to an optional listener along with the item position.
 */
package com.selvarex.cutpic.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selvarex.cutpic.R;
import com.selvarex.cutpic.beans.CreationBean;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class FallsAdapter extends RecyclerView.Adapter<FallsAdapter.MyViewHolder> {
    private ArrayList<CreationBean> mDatas;
    private Context mContext;
    /**
     * Heights are indexed by position and grow as positions are bound. The list is never cleared,
     * so a position keeps its height across rebinds, even after the data changes.
     */
    private List<Integer> mHeight;
    private OnRecyclerItemClickListener listener;

    public FallsAdapter(Context context, ArrayList<CreationBean> mDatas){

        this.mContext = context;
        this.mDatas = mDatas;

        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        mHeight = new ArrayList<>();


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_creation, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String url = mDatas.get(position).getImg();

        // Fills every missing slot up to this position. For example, binding position 3 on an
        // empty list adds four heights, each from 400 to 699.
        while(mHeight.size() <= position){
            mHeight.add((int) (Math.random()*300+400));
        }

        ViewGroup.LayoutParams layoutParams = holder.imageView.getLayoutParams();
        layoutParams.height = mHeight.get(position);
        holder.imageView.setLayoutParams(layoutParams);

        Glide.with(mContext).load(url).into(holder.imageView);

       // The listener is checked at bind time, so a listener set later reaches a holder only on
       // its next bind. The position passed is the one from bind time.
       if (listener != null){
           holder.imageView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   listener.onItemClick(v,position);
               }
           });
       }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        NiceImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.adapterImg);

        }
    }

    public void setonRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerItemClickListener{
        void onItemClick(View view, int position);
    }



}
