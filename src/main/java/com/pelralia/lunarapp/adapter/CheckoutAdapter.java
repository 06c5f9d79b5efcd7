/*
 * Lists checkout entries, each row showing the entry's number and its serial number placed into
 * the sn_ format string. The list from the constructor is kept by reference, so changes to it show
 * after the adapter is notified.
 */
package com.pelralia.lunarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.CheckoutInfoPo;
import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;
import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter<CheckoutAdapter.CheckoutVH> {
    public List<CheckoutInfoPo> items;
    public Context context;

    /**
     * Takes an ArrayList but stores it as a List; the context is used only to read the sn_ format
     * string.
     */
    public CheckoutAdapter(Context mContext, ArrayList<CheckoutInfoPo> data) {
        context = mContext;
        items = data;
    }

    @NonNull
    @Override
    public CheckoutVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CheckoutVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checkout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CheckoutVH holder, int position) {
        // String.format fills the placeholder in the localized sn_ string with getSn(); the text
        // around it comes from the resource.
        holder.snView.setText(String.format(context.getString(R.string.sn_), items.get(position).getSn()));
        holder.noView.setText(items.get(position).getNo());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CheckoutVH extends RecyclerView.ViewHolder {

        public TextView noView, snView;

        public CheckoutVH(@NonNull View itemView) {
            super(itemView);
            noView = itemView.findViewById(R.id.tv_no_check);
            snView = itemView.findViewById(R.id.tv_sn_check);
        }
    }
}
