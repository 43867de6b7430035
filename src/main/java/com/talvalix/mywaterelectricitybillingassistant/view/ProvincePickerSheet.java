/*
 * Shows a dialog pinned to the bottom edge that lists the given provinces in a RecyclerView
 * through a ProvinceAdapter. Confirm reads the adapter's selected index and passes that province
 * to the listener before closing. Cancel, or confirm with nothing selected, closes without a
 * callback.
 */
package com.talvalix.mywaterelectricitybillingassistant.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvalix.mywaterelectricitybillingassistant.R;
import com.talvalix.mywaterelectricitybillingassistant.fragment.Adapter.ProvinceAdapter;

import java.util.List;

/**
 * A dialog at the bottom of the screen listing the provinces; confirm hands the selected one to
 * the listener and closes, cancel only closes.
 */
public class ProvincePickerSheet extends DialogFragment {

    public interface OnProvinceSelectedListener {
        void onProvinceSelected(String province);
    }

    /**
     * Shared with the adapter. Indexes from getSelectedIndex() point into this same list.
     */
    private final List<String> mProvinces;
    private final OnProvinceSelectedListener mListener;

    public ProvincePickerSheet(List<String> provinces, OnProvinceSelectedListener listener) {
        mProvinces = provinces;
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_province_picker, container, false);
        // A new adapter is made each time the view is created, so the selection starts again every
        // time the sheet opens.
        ProvinceAdapter adapter = new ProvinceAdapter(mProvinces);
        RecyclerView rv = view.findViewById(R.id.rv_province_list);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // A negative index means no row is selected. In that case the listener is skipped and
            // the sheet still closes.
            if (adapter.getSelectedIndex() >= 0) {
                mListener.onProvinceSelected(mProvinces.get(adapter.getSelectedIndex()));
            }
            dismiss();
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists by this point. Bottom gravity with full width and content
        // height makes it sit as a sheet along the screen's lower edge.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
