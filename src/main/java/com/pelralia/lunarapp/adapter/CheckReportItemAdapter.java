/*
 * Lists check items, each row showing its property, check tool and check standard. The adapter
 * owns its list: replaceItems copies the given entries into it and redraws every row, so the
 * caller's list can change later without affecting what is shown.
 */
package com.pelralia.lunarapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.SubmitInfoPo;
import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;
import java.util.List;

public class CheckReportItemAdapter extends RecyclerView.Adapter<CheckReportItemAdapter.CheckReportItemViewHolder> {

    public List<SubmitInfoPo.Prop> items = new ArrayList<>();

    /**
     * Clearing first makes the call replace rather than append; passing an empty list leaves no
     * rows.
     */
    public void replaceItems(List<SubmitInfoPo.Prop> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheckReportItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checkreportitem, parent, false);
        return new CheckReportItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckReportItemViewHolder holder, int position) {
        // All three fields are set on every bind, since a reused row still shows the previous
        // item's text.
        holder.projectView.setText(items.get(position).getProperty());
        holder.toolView.setText(items.get(position).getCheckTool());
        holder.standardView.setText(items.get(position).getCheckStandard());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the three text views once per inflated row.
     */
    public class CheckReportItemViewHolder extends RecyclerView.ViewHolder {

        public TextView projectView, toolView, standardView;

        public CheckReportItemViewHolder(@NonNull View itemView) {
            super(itemView);
            projectView = itemView.findViewById(R.id.tv_checkproject_checkreport);
            toolView = itemView.findViewById(R.id.tv_checktool_checkreport);
            standardView = itemView.findViewById(R.id.tv_checkstandard_checkreport);
        }
    }
}
