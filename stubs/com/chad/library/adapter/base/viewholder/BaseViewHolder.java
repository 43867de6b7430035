/* Stand-in for BaseRecyclerViewAdapterHelper 3 (not served here): the members this app calls, on a real RecyclerView. */
package com.chad.library.adapter.base.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View view) {
        super(view);
    }

    public <T extends View> T findView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        // A missing id gives a NullPointerException here, where the library throws
        // IllegalStateException.
        this.<TextView>findView(viewId).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        this.<ImageView>findView(viewId).setImageResource(imageResId);
        return this;
    }
}
