/*
 * Shows check items as rows of name and reported value. setDatas takes the caller's list, appends
 * four fixed entries whose value is 通过, and refreshes. Binding gives the last four rows one text
 * colour and the rest another, hides the divider on every third row and on the last row, and lets
 * a tap on the value switch between one truncated line and the full text.
 */
package com.pelralia.lunarapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.QueryDtuDetail2Po;
import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;
import java.util.List;

public class QueryDtuDetailAdapter extends RecyclerView.Adapter<QueryDtuDetailAdapter.QueryDtuVH> {

    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setDatas runs; after that it is the very list
     * that was passed in.
     */
    public List<QueryDtuDetail2Po.CheckProp> datas = new ArrayList<>();

    public QueryDtuDetailAdapter(Context context) {
        this.context = context;
    }


    /**
     * 设置检测项列表,并在末尾追加串口通信和按键检测项
     *
     * @param datas 检测项列表
     */
    public void setDatas(List<QueryDtuDetail2Po.CheckProp> datas) {
        // The given list is kept and extended, not copied, so the caller's list also gains the
        // four entries below; a null argument fails on the first add.
        this.datas = datas;
        this.datas.add(new QueryDtuDetail2Po.CheckProp(true, "串口通信", "串口通信", "通过"));
        this.datas.add(new QueryDtuDetail2Po.CheckProp(true, "按键1", "按键1", "通过"));
        this.datas.add(new QueryDtuDetail2Po.CheckProp(true, "按键2", "按键2", "通过"));
        this.datas.add(new QueryDtuDetail2Po.CheckProp(true, "按键3", "按键3", "通过"));
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QueryDtuVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QueryDtuVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_dtuquery, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull QueryDtuVH queryDtuVH, int i) {
        queryDtuVH.titleText.setText(datas.get(i).getName());
        queryDtuVH.contentText.setText(datas.get(i).getReportValue());
        // Relies on setDatas having appended exactly four rows: with 10 items, positions 0–5 get
        // the first colour and positions 6–9, the appended entries, get the second.
        if (i < datas.size() - 4) {
            queryDtuVH.contentText.setTextColor(Color.parseColor("#FF8995AD"));
        } else {
            queryDtuVH.contentText.setTextColor(Color.parseColor("#FF98D851"));
        }
        // The divider is hidden where (i + 1) is a multiple of 3 or where i is the last position:
        // with 7 items it shows at 0, 1, 3 and 4 and is hidden at 2, 5 and 6.
        if ((i + 1) % 3 != 0 && i != datas.size() - 1) {
            queryDtuVH.lineView.setVisibility(View.VISIBLE);
        } else {
            queryDtuVH.lineView.setVisibility(View.INVISIBLE);
        }

        queryDtuVH.contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The ellipsize setting on the view is the toggle state. None means expanded, so
                // the tap collapses the text to one ellipsized line; otherwise it restores full
                // multi-line text. The state lives on the recycled view, not in datas.
                if (queryDtuVH.contentText.getEllipsize() == null) {
                    queryDtuVH.contentText.setSingleLine(true);
                    queryDtuVH.contentText.setEllipsize(TextUtils.TruncateAt.END);
                    notifyDataSetChanged();
                } else {
                    queryDtuVH.contentText.setSingleLine(false);
                    queryDtuVH.contentText.setEllipsize(null);
                }


            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public static class QueryDtuVH extends RecyclerView.ViewHolder {       //ViewHolder,持有adapter item的view

        public TextView titleText;
        public TextView contentText;
        public View lineView;

        public QueryDtuVH(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            contentText = itemView.findViewById(R.id.tv_content);
            lineView = itemView.findViewById(R.id.line_dtuquery_adapter);
        }

    }

}
