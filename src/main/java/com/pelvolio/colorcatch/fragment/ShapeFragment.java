/*
 * Shows the shapes in a three-column grid and keeps their marks in step with the SELECTED_SHAPE
 * preference. refreshShapes reloads the list, sets each shape's selected flag and redraws the
 * grid. The adapter reads the shapes field and isOwned on every bind, so ownership and selection
 * are always drawn from current state. A tap on an owned shape stores its key and refreshes; a tap
 * on a locked one starts a purchase when connected, or shows a toast.
 */
package com.pelvolio.colorcatch.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvolio.colorcatch.R;
import com.pelvolio.colorcatch.databinding.FragmentShapeBinding;

import java.util.List;

import model.Shape;
import util.ShapeStore;

/**
 * The shapes screen. The selected shape is marked and locked shapes are dimmed; tapping an owned
 * shape selects it for the next game, tapping a locked one starts its purchase.
 */
public class ShapeFragment extends BaseFragment {

    private FragmentShapeBinding binding;

    /**
     * The whole list is replaced on each refresh; it is null before the first one, which
     * getItemCount counts as empty.
     */
    private List<Shape> shapes;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shape, container, false);
        binding.setFragment(this);
        binding.titleText.setSelected(true);
        binding.shapeList.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The adapter must be set before refreshShapes, which calls notifyDataSetChanged on it.
        binding.shapeList.setAdapter(new ShapeAdapter());
        refreshShapes();
        return binding.getRoot();
    }

    public void onBackButtonClick(View v) {
        if (isClicked()) {
            requireActivity().onBackPressed();
        }
    }

    /** Reloads the shapes and marks the stored one, or the first when none matches, as the game does. */
    public void refreshShapes() {
        // The rest assumes a non-empty list, because of get(0), and a non-null stored key, because
        // equals is called on it.
        shapes = ShapeStore.load();
        String selectedShape = prefs.getString("SELECTED_SHAPE");
        boolean isShapeSelected = false;
        for (Shape shape : shapes) {
            shape.setSelected(selectedShape.equals(shape.getKey()));
            // The OR keeps true once any shape matches. For a stored "circle" and shapes [square,
            // circle], the loop gives false, then true.
            isShapeSelected |= shape.isSelected();
        }
        if (!isShapeSelected) {
            // The fallback marks the first shape without writing the preference.
            shapes.get(0).setSelected(true);
        }
        binding.shapeList.getAdapter().notifyDataSetChanged();
    }

    private boolean isOwned(Shape shape) {
        // A null purchase key means the shape is free.
        return shape.getPurchaseKey() == null || prefs.getBoolean(shape.getPurchaseKey());
    }

    private void onShapeClick(Shape shape) {
        if (!isClicked()) {
            return;
        }
        if (isOwned(shape)) {
            prefs.putString("SELECTED_SHAPE", shape.getKey());
            // Refreshing after storing the key moves the mark to the tapped shape.
            refreshShapes();
        } else if (network.isConnected()) {
            billing.purchase(requireActivity(), shape.getProductId(), "NON_CONSUMABLE");
        } else {
            showToast(getString(R.string.error_no_internet_connection));
        }
    }

    private class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
            int size = getResources().getDimensionPixelSize(R.dimen.shape_size);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            // The padding is an eighth of the side on each edge. For example, a 96 px shape gets
            // 12 px on each side.
            imageView.setPadding(size / 8, size / 8, size / 8, size / 8);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Shape shape = shapes.get(position);
            AppCompatImageView imageView = (AppCompatImageView) holder.itemView;
            imageView.setImageResource(shape.getDrawableRes());
            imageView.setContentDescription(shape.getKey());
            // Locked shapes are drawn at 30% opacity.
            imageView.setAlpha(isOwned(shape) ? 1f : 0.3f);
            // Resource 0 clears the background, so a recycled view doesn't keep an old selection
            // mark.
            imageView.setBackgroundResource(shape.isSelected() ? R.drawable.shape_selected : 0);
            // The listener is replaced on every bind, so a recycled view acts on the shape it now
            // shows.
            imageView.setOnClickListener(v -> onShapeClick(shape));
        }

        @Override
        public int getItemCount() {
            return shapes == null ? 0 : shapes.size();
        }
    }
}
