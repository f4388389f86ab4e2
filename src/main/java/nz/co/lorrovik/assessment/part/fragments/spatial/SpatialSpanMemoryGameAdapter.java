/*
 * Binds one image per SpatialModel in the given list into a RecyclerView grid. Each image is
 * loaded with Picasso and drawn faded. The list is held by reference, so the item count and the
 * bindings follow its current contents.
 */
package nz.co.lorrovik.assessment.part.fragments.spatial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import nz.co.lorrovik.app.R;
import nz.co.lorrovik.model.braintasks.SpatialModel;

public class SpatialSpanMemoryGameAdapter extends RecyclerView.Adapter<SpatialSpanMemoryGameAdapter.myHolder> {

    Context context;
    List<SpatialModel> dataLists;

    public SpatialSpanMemoryGameAdapter(List<SpatialModel> data, Context context){
        this.dataLists=data;
        this.context = context;
    }

    @NonNull
    @Override
    public myHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spatial_item_layout, parent, false);
        myHolder holder = new myHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull myHolder holder, int position) {
        // Positions map directly to list indices, from 0 to getItemCount() - 1.
        SpatialModel item = dataLists.get(position);
        Picasso.get()
                .load(item.getImage())
                .into(holder.flowerImage);

        // An alpha of 0.11 draws each image at 11% opacity as its resting look, set again every
        // time a holder is bound or reused.
        holder.flowerImage.setAlpha(0.11f);
    }

    @Override
    public int getItemCount() {
        return dataLists.size();
    }

    /**
     * Looks up the ImageView once per holder, so binding does not search the item layout again.
     */
    public class myHolder extends RecyclerView.ViewHolder {

        ImageView flowerImage;
        public myHolder(@NonNull View itemView) {
            super(itemView);
            flowerImage= itemView.findViewById(R.id.flowerImage);
        }
    }

}
