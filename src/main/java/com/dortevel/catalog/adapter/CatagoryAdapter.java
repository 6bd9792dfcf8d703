/*
 * Binds a list of Main_Catagory beans to rows inflated from catagory_item. onCreateViewHolder
 * attaches one CategoryClickListener to each created view. onBindViewHolder rewrites the heading,
 * the image URL and two item tags on every bind, so a recycled view always carries the data of the
 * position it now shows. The text color is read from the app preferences on each bind.
 */
package com.dortevel.catalog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.instappy.studioj.R;
import com.dortevel.catalog.beans.Main_Catagory;
import com.dortevel.catalog.utils.Utility;
import com.dortevel.catalog.widget.BaseImageView;
import com.dortevel.catalog.widget.HtmlTextView;

import java.util.ArrayList;

/* The home screen's categories */
public class CatagoryAdapter extends RecyclerView.Adapter<CatagoryAdapter.ViewHolder> {

    /**
     * Used only to read the app preferences for the text color.
     */
    Context mContext;
    private ArrayList<Main_Catagory> categories;

    public CatagoryAdapter(Context context, ArrayList<Main_Catagory> categories) {
        this.mContext = context;
        this.categories = categories;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.catagory_item, parent, false);
        // The listener is set once per view and the view is reused for other positions, so
        // whatever it needs about the item must come from the tags rewritten in onBindViewHolder.
        view.setOnClickListener(new CategoryClickListener(this));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Main_Catagory category = categories.get(position);
        // The heading is set as the view's tag before setMyText() is called.
        holder.title.setTag(category.getItemheading());
        holder.title.setMyText();
        // The stored text_color must be a string that Color.parseColor accepts, such as "#333333".
        holder.title.setTextColor(Color.parseColor(Utility.getAppPreferences(mContext).getString("text_color", "")));
        holder.image.setTag(category.getImageurl());
        // The screen id and the child-category flag are stored on the item view, the view that
        // carries the click listener, under string-resource keys.
        holder.itemView.setTag(R.string._tag_screen_id, category.getItemid());
        holder.itemView.setTag(R.string._tag_is_child_category, category.getIs_child_category());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final HtmlTextView title;
        final BaseImageView image;

        ViewHolder(View view) {
            super(view);
            title = (HtmlTextView) view.findViewById(R.id.title);
            image = (BaseImageView) view.findViewById(R.id.imageView1);
        }
    }
}
