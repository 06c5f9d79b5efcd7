/*
 * Renders the flows of one spot-check result, one row per FlowInfo. Each row shows a flow number,
 * title, person, an overall pass or not-pass badge, and optional auto and manual check sections. A
 * section appears only when the flow has items of that kind. Its label reads pass when the
 * matching state list is null or empty and not pass otherwise. Tapping a section sends the flow,
 * which section it is and that pass flag to the registered ResultClickListener. The visibility of
 * both sections and both separators is set on every bind, so a recycled row does not keep another
 * flow's layout.
 */
package com.pelralia.lunarapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.FlowInfoPo;
import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;
import java.util.List;

public class SpotCheckResultAdapter extends RecyclerView.Adapter<SpotCheckResultAdapter.SpotCheckResultVH> {
    public Context context;
    /**
     * Replaced by the constructor's list and read directly; no copy is made.
     */
    public List<FlowInfoPo.FlowInfo> datas = new ArrayList<>();
    /**
     * May be null; taps on a section are then ignored.
     */
    public ResultClickListener resultListener;

    public SpotCheckResultAdapter(List<FlowInfoPo.FlowInfo> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public SpotCheckResultVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SpotCheckResultVH(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_spotcheckresult, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SpotCheckResultVH spotCheckResultVH, int i) {

        final FlowInfoPo.FlowInfo flowInfo = datas.get(i);


        // Defaults to 0, so a missing or unparsable order still yields a label.
        int flowNo = 0;
        try {
            // The order is shown one-based: "0" becomes 流程1 and "4" becomes 流程5. A null or
            // non-numeric value such as "x" throws NumberFormatException, which is caught with its
            // stack trace printed, and the row reads 流程0.
            flowNo = Integer.parseInt(flowInfo.getOrder()) + 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        spotCheckResultVH.flowNoText.setText("流程" + flowNo);

        spotCheckResultVH.titleText.setText(flowInfo.getName());
        // The person string resource is used as a format pattern, with the username as its
        // argument.
        spotCheckResultVH.authorText.setText(String.format(context.getString(R.string.person), flowInfo.getUsername()));

        // Only the exact string "true" counts as pass. Anything else, including "TRUE", is not
        // pass, and a null result throws. The badge background below uses the same test.
        String resultStr = flowInfo.getResult().equals("true") ? context.getString(R.string.pass) : context.getString(R.string.not_pass);
        spotCheckResultVH.stateText.setText(resultStr);
        if (flowInfo.getResult().equals("true")) {
            spotCheckResultVH.stateText.setBackgroundResource(R.drawable.bg_hege);
        } else {
            spotCheckResultVH.stateText.setBackgroundResource(R.drawable.bg_buhege);
        }


        // The auto section is shown only for a non-empty item list; null and empty are treated
        // alike and hide it.
        if (flowInfo.getAutoItems() != null && flowInfo.getAutoItems().size() != 0) {  //自动检测
            //显示自动检测结果
            if (flowInfo.getAutocheckstate() == null || flowInfo.getAutocheckstate().size() == 0) {
                resultStr = context.getString(R.string.pass);
                spotCheckResultVH.autoCheckStateText.setText(resultStr);
                spotCheckResultVH.autoCheckStateText.setTextColor(Color.parseColor("#FF8995AD"));
            } else {
                resultStr = context.getString(R.string.not_pass);
                spotCheckResultVH.autoCheckStateText.setText(resultStr);
                spotCheckResultVH.autoCheckStateText.setTextColor(Color.parseColor("#FFE33E3E"));
            }
            spotCheckResultVH.autoCheckLayout.setVisibility(View.VISIBLE);
            spotCheckResultVH.autoCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultListener != null) {
                        // The pass flag is recomputed from the current state list at tap time, by
                        // the same rule as the label; true marks this as the auto section.
                        resultListener.onResultClick(flowInfo, true, flowInfo.getAutocheckstate() == null || flowInfo.getAutocheckstate().size() == 0);
                    }

                }
            });
        } else {
            spotCheckResultVH.autoCheckLayout.setVisibility(View.GONE);
        }

        // Same rules as the auto section, applied to the manual item and state lists.
        if (flowInfo.getManualItems() != null && flowInfo.getManualItems().size() != 0) {  //手动检测

            if (flowInfo.getManualcheckstate() == null || flowInfo.getManualcheckstate().size() == 0) {
                resultStr = context.getString(R.string.pass);
                spotCheckResultVH.manualCheckStateText.setText(resultStr);
                spotCheckResultVH.manualCheckStateText.setTextColor(Color.parseColor("#FF8995AD"));
            } else {
                resultStr = context.getString(R.string.not_pass);
                spotCheckResultVH.manualCheckStateText.setText(resultStr);
                spotCheckResultVH.manualCheckStateText.setTextColor(Color.parseColor("#FFE33E3E"));
            }
            spotCheckResultVH.manualCheckLayout.setVisibility(View.VISIBLE);
            spotCheckResultVH.manualCheckLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (resultListener != null) {
                        // false tells the listener that the manual section was tapped.
                        resultListener.onResultClick(flowInfo, false, flowInfo.getManualcheckstate() == null || flowInfo.getManualcheckstate().size() == 0);
                    }

                }
            });

        } else {
            spotCheckResultVH.manualCheckLayout.setVisibility(View.GONE);
        }

        //显示分割线
        if ((flowInfo.getAutoItems() == null || flowInfo.getAutoItems().size() == 0) && (flowInfo.getManualItems() == null || flowInfo.getManualItems().size() == 0)) {
            // Neither section is present, so both separators are hidden.
            spotCheckResultVH.separatorTop.setVisibility(View.GONE);
            spotCheckResultVH.separatorBottom.setVisibility(View.GONE);
        } else if ((flowInfo.getAutoItems() == null || flowInfo.getAutoItems().size() == 0) || (flowInfo.getManualItems() == null || flowInfo.getManualItems().size() == 0)) {
            // Exactly one section is present, for example auto items with null manual items, so
            // only the top separator shows.
            spotCheckResultVH.separatorTop.setVisibility(View.VISIBLE);
            spotCheckResultVH.separatorBottom.setVisibility(View.GONE);
        } else if ((flowInfo.getAutoItems() != null && flowInfo.getAutoItems().size() != 0) && (flowInfo.getManualItems() != null && flowInfo.getManualItems().size() != 0)) {
            // Both sections are present, so both separators show.
            spotCheckResultVH.separatorTop.setVisibility(View.VISIBLE);
            spotCheckResultVH.separatorBottom.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public static class SpotCheckResultVH extends RecyclerView.ViewHolder {       //ViewHolder,持有adapter item的view

        public View separatorTop;
        public View separatorBottom;
        public TextView flowNoText;
        public TextView titleText;
        public TextView authorText;
        public TextView stateText;

        public LinearLayout manualCheckLayout;
        public LinearLayout autoCheckLayout;
        public TextView manualCheckStateText;
        public TextView autoCheckStateText;


        public SpotCheckResultVH(@NonNull View itemView) {
            super(itemView);
            separatorTop = itemView.findViewById(R.id.view1_adapter_spotcheckresult);
            separatorBottom = itemView.findViewById(R.id.view2_adapter_spotcheckresult);
            flowNoText = itemView.findViewById(R.id.tv_flowno_adapter_spotcheckresult);
            titleText = itemView.findViewById(R.id.tv_title_adapter_spotcheckresult);
            authorText = itemView.findViewById(R.id.tv_author_adapter_spotcheckresult);
            stateText = itemView.findViewById(R.id.tv_state_adapter_spotcheckresult);
            autoCheckLayout = itemView.findViewById(R.id.ll_autocheck_adapter_spotcheckresult);
            manualCheckLayout = itemView.findViewById(R.id.ll_manualcheck_adapter_spotcheckresult);
            autoCheckStateText = itemView.findViewById(R.id.tv_auocheckstate_adapter_spotcheckresult);
            manualCheckStateText = itemView.findViewById(R.id.tv_manualcheckstate_adapter_spotcheckresult);
        }

    }

    public void setResultListener(ResultClickListener resultListener) {
        this.resultListener = resultListener;
    }

    public interface ResultClickListener {
        /**
         * @param flowInfo        流程信息
         * @param isAutoCheck     是否自动检测
         * @param isCheckPass     检测结果是否通过
         */
        void onResultClick(FlowInfoPo.FlowInfo flowInfo, boolean isAutoCheck, boolean isCheckPass);
    }

}
