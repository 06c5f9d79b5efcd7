/*
 * Lists checkout records as a time of day and a serial number. Each record's time string is parsed
 * as epoch milliseconds and formatted as HH:mm:ss in the device's default time zone. One Date and
 * one formatter are shared by all binds.
 */
package com.pelralia.lunarapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.CheckoutRecordVo;
import com.pelralia.lunarapp_release.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckoutRecordAdapter extends RecyclerView.Adapter<CheckoutRecordAdapter.CheckoutRecordVH> {

    public List<CheckoutRecordVo> records = new ArrayList<>();
    /**
     * Reused for every row: onBindViewHolder sets its time and formats it at once, so no row keeps
     * a reference to it.
     */
    public Date date = new Date();
    public SimpleDateFormat timeFormat= new SimpleDateFormat("HH:mm:ss");

    public CheckoutRecordAdapter(List<CheckoutRecordVo> datas) {
        records = datas;
    }

    @NonNull
    @Override
    public CheckoutRecordVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckoutRecordVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checkoutrecord, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckoutRecordVH holder, int position) {
        long time = 0;
        try {
            // A null or non-numeric time falls to the catch and leaves time at 0, so the row shows
            // the epoch start; a numeric one such as "1500" is 1.5 seconds after it and shows
            // 00:00:01 in UTC.
            time = Long.parseLong(records.get(position).getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        date.setTime(time);
        holder.timeView.setText(timeFormat.format(date));
        holder.snView.setText(records.get(position).getSn());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public static class CheckoutRecordVH extends RecyclerView.ViewHolder {

        public TextView timeView, snView;

        public CheckoutRecordVH(@NonNull View itemView) {
            super(itemView);
            snView = itemView.findViewById(R.id.tv_sn_checkoutrecord);
            timeView = itemView.findViewById(R.id.tv_time_checkoutrecord);
        }
    }
}
