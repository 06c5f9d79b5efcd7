/*
 * Shows auto check results as a list, one row per check: its name, a pass or not pass label with a
 * matching background, its eligibility text and its reported value. The list passed to the
 * constructor is held by reference, not copied, so changes to it show only after the adapter is
 * notified.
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
import java.util.List;

public class AutoSportCheckDetailAdapter extends RecyclerView.Adapter<AutoSportCheckDetailAdapter.AutoVH> {

    public List<FlowInfoPo.AutoCheck> checks = new ArrayList<>();
    public Context context;

    /**
     * The context is used only to read the pass and not pass strings.
     */
    public AutoSportCheckDetailAdapter(List<FlowInfoPo.AutoCheck> datas, Context context) {
        checks = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public AutoVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AutoVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_autospotcheckdetail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AutoVH holder, int position) {
        holder.propertyView.setText(checks.get(position).getPropertyname());
        // Only a state of exactly "true" reads as pass; any other string, such as "false" or
        // "TRUE", reads as not pass.
        holder.stateView.setText(checks.get(position).getPropertystate().equals("true") ? context.getString(R.string.pass) : context.getString(R.string.not_pass));
        //状态
        if (checks.get(position).getPropertystate().equals("true")) {
            holder.stateView.setBackgroundResource(R.drawable.bg_hege);
        } else {
            holder.stateView.setBackgroundResource(R.drawable.bg_buhege);
        }
        //合格状态
        String eligibility = checks.get(position).getEligibility();
        holder.eligibilityView.setText(eligibility);
        //上报值
        String reportValue = checks.get(position).getReportvalue();
        holder.reportValueView.setText(reportValue);
    }

    @Override
    public int getItemCount() {
        return checks.size();
    }

    /**
     * Holds the four text views found once per inflated row, so binding does no lookups.
     */
    public static class AutoVH extends RecyclerView.ViewHolder {

        public TextView propertyView, eligibilityView, stateView, reportValueView;

        public AutoVH(@NonNull View itemView) {
            super(itemView);
            propertyView = itemView.findViewById(R.id.tv_shuxingvalue_autospotcheckdetail);
            eligibilityView = itemView.findViewById(R.id.tv_hegevalue_autospotcheckdetail);
            stateView = itemView.findViewById(R.id.tv_state_autospotcheckdetail);
            reportValueView = itemView.findViewById(R.id.tv_reportvalue_autospotcheckdetail);
        }
    }
}
