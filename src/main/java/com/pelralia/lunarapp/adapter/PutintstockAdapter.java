/*
 * Shows the property list of one PutInStockVo, one row per entry, with its name, code, reported
 * value and a pass, fail or hidden state label. Binding a row also hands its entry to
 * SubmitUploader the first time that entry object is bound. An identity set that survives setData
 * tracks which entries were handed over. Rows reach data only through getProplist, which is read
 * again on every bind.
 */
package com.pelralia.lunarapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.net.submit.SubmitUploader;
import app.check.vo.PropListVo;
import app.check.vo.PutInStockVo;

import com.pelralia.lunarapp_release.R;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class PutintstockAdapter extends RecyclerView.Adapter<PutintstockAdapter.PutinstockVH> {

    public PutInStockVo data;

    public Context context;

    /**
     * Keyed by object identity, not equals, so an entry counts as uploaded only if that very
     * instance was bound before; an equal entry in new data from setData is uploaded on its first
     * bind.
     */
    public Set<PropListVo> uploaded = Collections.newSetFromMap(new IdentityHashMap<>());

    public PutintstockAdapter(PutInStockVo datas,Context context) {
        this.data = datas;
        this.context = context;
    }

    @NonNull
    @Override
    public PutinstockVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PutinstockVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_putinstock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PutinstockVH holder, int position) {

        // Each row is uploaded on its first bind only; rebinding it, such as after scrolling back
        // or setData, doesn't upload it again.
        if (uploaded.add(data.getProplist().get(position))) {
            SubmitUploader.upload(data.getProplist().get(position));
        }
        //机型
        holder.titleView.setText(data.getProplist().get(position).getName());

        holder.codeView.setText("编码:" + data.getProplist().get(position).getCode());

            // A null report shows the pass wording; any other value is shown after the same
            // prefix.
            if (data.getProplist().get(position).getReport()==null){
                holder.reportValueView.setText("上报值:通过");
            }
            else holder.reportValueView.setText("上报值:" + data.getProplist().get(position).getReport());

        // The extra line is hidden on every bind, so it never appears whatever the layout sets.
        holder.extraView.setVisibility(View.GONE);

        // getCheckResult is a Boolean: null hides the label but keeps its space, true shows the
        // pass label on the pass background, and false shows the fail label on the fail
        // background.
        if (data.getProplist().get(position).getCheckResult()==null){

            holder.stateView.setVisibility(View.INVISIBLE);

        }else if (data.getProplist().get(position).getCheckResult()==true){
            holder.stateView.setVisibility(View.VISIBLE);
            holder.stateView.setBackgroundResource(R.drawable.bg_hege);
            holder.stateView.setText("合格");

        }else {
            holder.stateView.setVisibility(View.VISIBLE);
            holder.stateView.setBackgroundResource(R.drawable.bg_buhege);
            holder.stateView.setText("不合格");
        }


    }

    /**
     * Replaces the data and redraws every row; rows already uploaded are not uploaded again.
     */
    public void setData(PutInStockVo datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With no data the list is empty; otherwise the count is the size of the property list at
        // the moment of the call.
        if (data == null) {
            return 0;
        }
        return data.getProplist().size();
    }

    public static class PutinstockVH extends RecyclerView.ViewHolder {

        public TextView titleView, codeView, reportValueView, extraView, stateView;

        public PutinstockVH(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title_adapter_spotcheckresult);
            codeView = itemView.findViewById(R.id.tv1_adapter);
            reportValueView = itemView.findViewById(R.id.tv2_adapter);
            extraView = itemView.findViewById(R.id.tv3_adapter);
            stateView = itemView.findViewById(R.id.tv_state_adapter_spotcheckresult);
        }
    }
}
