/*
 * Lists manual check results, one row per check, showing the property name, a pass or not pass
 * label and the remark. The list passed to the constructor is kept by reference, and the context
 * only supplies the two label strings.
 */
package com.pelralia.lunarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.FlowInfoPo;
import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;

public class ManualSportCheckDetailAdapter extends RecyclerView.Adapter<ManualSportCheckDetailAdapter.ManualVH> {

    public ArrayList<FlowInfoPo.ManualCheck> checks;

    public Context context;

    public ManualSportCheckDetailAdapter(ArrayList<FlowInfoPo.ManualCheck> manualChecks, Context context) {
        this.checks = manualChecks;
        this.context = context;
    }

    @NonNull
    @Override
    public ManualVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ManualVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_manualspotcheckdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManualVH holder, int position) {
        holder.propertyView.setText(checks.get(position).getPropertyname());
        // A null state gives an empty label; exactly "true" gives pass, and any other string, such
        // as "false", gives not pass.
        holder.stateView.setText(checks.get(position).getPropertystate() == null ? "" : checks.get(position).getPropertystate().equals("true") ? context.getString(R.string.pass) : context.getString(R.string.not_pass));
        // The remark is set on every bind, null included, so a reused row never keeps the previous
        // check's remark.
        holder.remarkView.setText(checks.get(position).getRemark());
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    /**
     * Finds the three text views once per inflated row.
     */
    public static class ManualVH extends RecyclerView.ViewHolder {

        public TextView propertyView, stateView, remarkView;

        public ManualVH(@NonNull View itemView) {
            super(itemView);
            propertyView = itemView.findViewById(R.id.tv_propertyvalue_manualspotcheckdetail);
            stateView = itemView.findViewById(R.id.tv_state_manualspotcheckdetail);
            remarkView = itemView.findViewById(R.id.tv_remarkvalue_manualspotcheckdetail);
        }
    }
}
