/*
 * Lists spot-checked products, one row per CheckResultVo with name, serial number and a pass or
 * fail badge. The pass flag comes from comparing the record's result with "SUCCESS". The same
 * flag, with the name and serial, goes to whichever row-click listeners were registered through
 * the two setters. Both listeners may be set at once; a tap then calls the spot-check listener
 * first and the put-in-stock listener second, and the second also receives the record id.
 */
package com.pelralia.lunarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.check.vo.CheckResultVo;

import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;
import java.util.List;

public class SpotCheckAdapter extends RecyclerView.Adapter<SpotCheckAdapter.SpotCheckVH> {

    public Context context;
    /**
     * Replaced by the constructor's list and read directly with no copy, so the caller must notify
     * the adapter after changing that list.
     */
    public List<CheckResultVo> datas = new ArrayList<>();
    /**
     * Either listener may stay null; a tap simply skips a null one.
     */
    public SpotCheckClickListener spotCheckListener;
    public PutinstockClickListener putinstockListener;

    public SpotCheckAdapter(List<CheckResultVo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public SpotCheckVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SpotCheckVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_spotcheck, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpotCheckVH spotCheckVH, int i) {

        final CheckResultVo vo = datas.get(i);
        // Exact, case-sensitive match: only "SUCCESS" passes, any other value fails, and a null
        // result throws here.
        final boolean hegeFlag = vo.getResult().equals("SUCCESS");
        if (hegeFlag) {
            spotCheckVH.stateText.setText(context.getString(R.string.hege));
            spotCheckVH.stateText.setBackgroundResource(R.drawable.bg_hege);
        } else {
            spotCheckVH.stateText.setText(context.getString(R.string.buhege));
            spotCheckVH.stateText.setBackgroundResource(R.drawable.bg_buhege);
        }


        // The listener captures this position's record and flag. It is replaced on each bind, so a
        // recycled row never reports a previous item.
        spotCheckVH.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spotCheckListener != null) {
                    spotCheckListener.onSpotCheckClick(vo.getName(), vo.getSn(), hegeFlag);
                }
                if (putinstockListener != null) {
                    putinstockListener.onPutinstockClick(vo.getName(), vo.getSn(), hegeFlag, vo.getId());
                }
            }
        });

        spotCheckVH.nameText.setText(datas.get(i).getName());

        spotCheckVH.snText.setText(datas.get(i).getSn());
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class SpotCheckVH extends RecyclerView.ViewHolder {       //ViewHolder,持有adapter item的view

        public ImageView iconImage;
        public TextView nameText;
        public TextView snText;
        public TextView stateText;
        public RelativeLayout itemLayout;


        public SpotCheckVH(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_adapter_spotcheck);
            nameText = itemView.findViewById(R.id.name_adapter_spotcheck);
            snText = itemView.findViewById(R.id.tv_sn_adapter_spotcheck);
            itemLayout = itemView.findViewById(R.id.rl_adapter_spotcheck);
            stateText = itemView.findViewById(R.id.tv_state_adapter_spotcheck);
        }

    }

    public void setSpotCheckListener(SpotCheckClickListener spotCheckListener) {
        this.spotCheckListener = spotCheckListener;
    }

    public void setPutinstockListener(PutinstockClickListener putinstockListener) {
        this.putinstockListener = putinstockListener;
    }

    public interface SpotCheckClickListener {
        /**
         * 条目点击事件回调
         *
         * @param productName 产品名称
         * @param productSn   产品sn
         * @param hegeFlag    是否合格
         */
        void onSpotCheckClick(String productName, String productSn, boolean hegeFlag);
    }

    public interface PutinstockClickListener {
        /**
         * 条目点击事件回调
         *
         * @param productName 产品名称
         * @param productSn   产品sn
         * @param hegeFlag    是否合格
         * @param checkid     检测记录id
         */
        void onPutinstockClick(String productName, String productSn, boolean hegeFlag, String checkid);
    }


}
