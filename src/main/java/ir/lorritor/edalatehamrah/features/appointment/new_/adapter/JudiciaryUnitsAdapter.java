/*
 * Shows a list of judiciary units in a RecyclerView and turns taps into one of two callbacks: one
 * to open a unit and one to check it. For each row, onBindViewHolder reads three per-item flags
 * (has child, has select, checked) and the adapter-wide selectable mode. From these it decides
 * which of the arrow, select and selected icons are visible and which callback a tap on the unit's
 * name calls. Nothing here changes an item's flags, so the icons change only when rows are bound
 * again after the list is updated.
 */
package ir.lorritor.edalatehamrah.features.appointment.new_.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.lorritor.edalatehamrah.R;
import ir.lorritor.edalatehamrah.pojos.JudiciaryUnitsModel;

import java.util.List;

public final class JudiciaryUnitsAdapter extends RecyclerView.Adapter<JudiciaryUnitsAdapter.UnitViewHolder> {

    private final JudiciaryUnitsAdapter.OnUnitClickListener clickListener;
    private final JudiciaryUnitsAdapter.OnUnitCheckListener checkListener;
    private final List<JudiciaryUnitsModel> items;
    /**
     * Picks between the two layout branches in onBindViewHolder. When true, a unit that is both a
     * parent and checkable shows only check icons, and a tap on its name goes to the check
     * callback whenever the unit is checkable.
     */
    private final boolean selectable;

    public JudiciaryUnitsAdapter(List<JudiciaryUnitsModel> items, boolean selectable,
                                 JudiciaryUnitsAdapter.OnUnitClickListener onClickListener,
                                 JudiciaryUnitsAdapter.OnUnitCheckListener onCheckListener) {
        this.items = items;
        this.selectable = selectable;
        clickListener = onClickListener;
        checkListener = onCheckListener;
    }

    @Override
    public UnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row view to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_units_item, parent, false);
        return new UnitViewHolder(view);
    }

    public static final class UnitViewHolder extends RecyclerView.ViewHolder {
        public UnitViewHolder(View itemView) {
            super(itemView);
        }


        /**
         * Sets only the unit name; icons and tap handlers are set afterwards in onBindViewHolder.
         */
        public final void bind(final JudiciaryUnitsModel model) {
            ((TextView) itemView.findViewById(R.id.txt_item_units)).setText(model.getUnitName());
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(UnitViewHolder holder, final int position) {
        if (items != null) {
            final JudiciaryUnitsModel model = items.get(position);
            if (model != null) {
                holder.bind(model);
            }
        }
        // A null flag counts as false. For example, an item whose has-child flag is null shows no
        // arrow, and in non-selectable mode a tap on its name goes to the check callback.
        final boolean hasChild = items != null && items.get(position) != null
                && items.get(position).getHasChildUnit() != null && items.get(position).getHasChildUnit();
        final boolean isSelectable = items != null && items.get(position) != null
                && items.get(position).getHasSelectUnit() != null && items.get(position).getHasSelectUnit();
        final boolean isSelected;
        // Read only when isSelectable is true, to choose which of the two select icons is visible.
        isSelected = items != null && items.get(position) != null && items.get(position).getChecked();
        // Non-selectable mode shows the arrow only for parent units. A tap on the name goes to the
        // click callback for parents and to the check callback for every other unit, whether or
        // not it is checkable.
        if (!selectable) {
            if (hasChild) {
                ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_arrow)).setVisibility(View.VISIBLE);
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_arrow)).setVisibility(View.GONE);
            }
            // Both icons are set on every bind because rows are reused. A checkable unit shows
            // exactly one of select or selected, and a unit that is not checkable shows neither.
            if (isSelectable) {
                if (isSelected) {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.VISIBLE);
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.GONE);
                } else {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.VISIBLE);
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.GONE);
                }
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.GONE);
                ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.GONE);
            }
            ((TextView) holder.itemView.findViewById(R.id.txt_item_units)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items != null) {
                        // The item is fetched again at tap time using the position captured at
                        // bind, so the callback gets whatever item is at that index then.
                        final JudiciaryUnitsModel model = items.get(position);
                        if (model != null) {
                            if (hasChild) {
                                clickListener.onUnitClick(model);
                            } else {
                                checkListener.onUnitCheck(model);
                            }
                        }
                    }
                }
            });
        } else {
            // A unit that has children and is also selectable shows only its check state here
            if (hasChild && isSelectable) {
                ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_arrow)).setVisibility(View.GONE);
                if (isSelected) {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.VISIBLE);
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.GONE);
                } else {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.VISIBLE);
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.GONE);
                }
            } else {
                // Units that are not both parent and checkable get the same arrow and icon rules
                // as in non-selectable mode.
                if (hasChild) {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_arrow)).setVisibility(View.VISIBLE);
                } else {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_arrow)).setVisibility(View.GONE);
                }
                if (isSelectable) {
                    if (isSelected) {
                        ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.VISIBLE);
                        ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.GONE);
                    } else {
                        ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.VISIBLE);
                        ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.GONE);
                    }
                } else {
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setVisibility(View.GONE);
                    ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_selected)).setVisibility(View.GONE);
                }
            }
            ((TextView) holder.itemView.findViewById(R.id.txt_item_units)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items != null) {
                        final JudiciaryUnitsModel model = items.get(position);
                        if (model != null) {
                            // Here the choice depends on isSelectable, not hasChild. For example,
                            // a unit with hasChild true and isSelectable true goes to onUnitCheck,
                            // while a parent that is not checkable goes to onUnitClick.
                            if (!isSelectable) {
                                clickListener.onUnitClick(model);
                            } else {
                                checkListener.onUnitCheck(model);
                            }
                        }
                    }
                }
            });
        }
        // The arrow and select icon handlers are attached in both modes. The selected icon gets no
        // handler here.
        try {
            ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_arrow)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items != null) {
                        final JudiciaryUnitsModel model = items.get(position);
                        if (model != null) {
                            clickListener.onUnitClick(model);
                        }
                    }
                }
            });
            ((ImageButton) holder.itemView.findViewById(R.id.img_item_units_select)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (items != null) {
                        final JudiciaryUnitsModel model = items.get(position);
                        // Unlike a tap on the name, the select icon also needs a non-null id
                        // before it calls the check callback.
                        if (model != null && model.getId() != null) {
                            checkListener.onUnitCheck(model);
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Called when a unit is to be opened, from the arrow or from a tap on the name as chosen
     * above.
     */
    public interface OnUnitClickListener {
        void onUnitClick(JudiciaryUnitsModel model);
    }

    /**
     * Called when a unit is to be checked, from the select icon or from a tap on the name as
     * chosen above.
     */
    public interface OnUnitCheckListener {
        void onUnitCheck(JudiciaryUnitsModel model);
    }

}
