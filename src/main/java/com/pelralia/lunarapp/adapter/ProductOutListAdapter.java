/*
 * Lists outgoing products by code, and every row's result column shows the fixed pass text. The
 * list from the constructor is kept by reference and read on each bind.
 */
package com.pelralia.lunarapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.httplib.biz.pojo.ProductOutVo;
import com.pelralia.lunarapp_release.R;

import java.util.List;

public class ProductOutListAdapter extends RecyclerView.Adapter<ProductOutListAdapter.ProductOutListViewHolder> {

    public List<ProductOutVo> items;

    /**
     * Takes the caller's list as is; getItemCount reads its size, so it must not be null.
     */
    public ProductOutListAdapter(List<ProductOutVo> data) {
        this.items = data;
    }

    @NonNull
    @Override
    public ProductOutListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_productoutlist, parent, false);
        return new ProductOutListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductOutListViewHolder holder, int position) {
        // The result does not depend on the item: each row shows the same pass label whatever its
        // fields hold.
        holder.resultView.setText("合格");
        holder.codeView.setText(items.get(position).getCode());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProductOutListViewHolder extends RecyclerView.ViewHolder {

        public TextView codeView, resultView;

        public ProductOutListViewHolder(@NonNull View itemView) {
            super(itemView);
            codeView = itemView.findViewById(R.id.tv_code_productoutlist_adapter);
            resultView = itemView.findViewById(R.id.tv_result_productoutlist_adapter);
        }
    }
}
