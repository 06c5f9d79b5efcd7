/*
 * Builds an editable check result form: row 0 shows a scanned value, and every later row pairs a
 * label with a text field for one ResultItem. Typed text is written back into the items as the
 * user types, so getDatas returns the form's current input. setScanValue and setNeedScan control
 * the scan row. Position and item index differ by one because the scan row comes first, and
 * getItemViewType, getItemCount and onBindViewHolder all rely on that.
 */
package com.pelralia.lunarapp.adapter;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelralia.lunarapp_release.R;

import java.util.ArrayList;
import java.util.List;

public class CheckReportResultAdapter extends RecyclerView.Adapter {

    public List<ResultItem> items = new ArrayList<>();

    /**
     * When true the scan row shows the scan icon and forwards taps to scanListener; when false it
     * has neither.
     */
    public boolean needScan = true;

    public String scanValue;

    public ScanListener scanListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 100 is the type getItemViewType gives position 0; any other type gets a result row.
        if (viewType == 100) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checkreportmac, parent, false);
            return new CheckReportMacViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_checkreportresult, parent, false);
            return new CheckReportResultViewHolder(view);
        }
    }

    /**
     * Returns the live list, not a copy, with each value as last typed.
     */
    public List<ResultItem> getDatas() {
        return items;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list don't
     * reach the form, then redraws every row.
     */
    public void replaceItems(List<ResultItem> datas) {
        items.clear();
        items.addAll(datas);
        notifyDataSetChanged();
    }

    public void setNeedScan(boolean isNeed) {
        this.needScan = isNeed;
        notifyDataSetChanged();
    }

    /**
     * With isNeedNotify false the value is only stored for getScanValue and later binds; the shown
     * text changes the next time row 0 is bound.
     */
    public void setScanValue(String value, boolean isNeedNotify) {
        this.scanValue = value;
        if (isNeedNotify) {
            notifyDataSetChanged();
        }
    }

    public String getScanValue() {
        return scanValue;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CheckReportMacViewHolder) {
            CheckReportMacViewHolder viewHolder = (CheckReportMacViewHolder) holder;
            // A null scan value leaves the row's text as it already was rather than clearing it.
            if (scanValue != null) {
                viewHolder.macValue.setText(scanValue);
            }
            if (!needScan) {
                viewHolder.macValue.setCompoundDrawables(null, null, null, null);
                viewHolder.macValue.setOnClickListener(null);
            } else {
                // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
                // image's own minimum size first.
                Drawable drawable = viewHolder.macValue.getResources().getDrawable(R.drawable.common_btn_scan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                viewHolder.macValue.setCompoundDrawables(null, null, drawable, null);
                viewHolder.macValue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so one set after binding still
                        // receives the tap.
                        if (scanListener != null) {
                            scanListener.onScan();
                        }
                    }
                });
            }
        } else {
            // 第0项为扫码行，结果项从第1项开始
            int pos = position - 1;
            CheckReportResultViewHolder viewHolder = (CheckReportResultViewHolder) holder;
            viewHolder.label.setText(items.get(pos).name);
            viewHolder.input.setHint(items.get(pos).hint);
            // A reused row drops the watcher of the item it showed before, then shows this item's
            // value, so typing only ever changes the item now bound.
            viewHolder.input.removeTextChangedListener(viewHolder.watcher);
            viewHolder.input.setText(items.get(pos).value);
            viewHolder.watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typed text goes straight into the item, so getDatas returns user input
                    // without reading the views.
                    items.get(pos).setValue(s.toString());
                }
            };
            viewHolder.input.addTextChangedListener(viewHolder.watcher);
            // With three items the rows are positions 1 to 3; position 3 gives pos 2, the last
            // item, so its keyboard shows Done while earlier rows show Next.
            if (pos == items.size() - 1) {
                viewHolder.input.setImeOptions(EditorInfo.IME_ACTION_DONE);
            } else {
                viewHolder.input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            }
        }
    }

    public void setScanListener(ScanListener scanListener) {
        this.scanListener = scanListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 100;
        } else {
            return 101;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the scan row at position 0, so an empty item list still shows one row,
        // and item i sits at position i + 1.
        return items.size() + 1;
    }

    /**
     * Called when the scan row is tapped while needScan is true.
     */
    public interface ScanListener {
        void onScan();
    }

    public class CheckReportResultViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public EditText input;
        /**
         * The watcher now attached to input, kept so the next bind can remove it before attaching
         * its own.
         */
        public TextWatcher watcher;

        public CheckReportResultViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_checkitem_checkreport_adapter);
            input = itemView.findViewById(R.id.et_checkitem_checkreport_adapter);
        }
    }

    public class CheckReportMacViewHolder extends RecyclerView.ViewHolder {
        public TextView macLabel;
        public TextView macValue;

        public CheckReportMacViewHolder(@NonNull View itemView) {
            super(itemView);
            macLabel = itemView.findViewById(R.id.tv_mac_checkreport_adapter);
            macValue = itemView.findViewById(R.id.tv_macvalue_checkreport_adapter);
        }
    }

    /**
     * One result field: name is the label, hint the input's empty-field hint, value the text typed
     * so far, and id is carried for the caller; the adapter never reads id.
     */
    public static class ResultItem {

        public String name;
        public String hint;
        public String value;
        public String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }
    }
}
