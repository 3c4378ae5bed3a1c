/*
 * Shows one RecyclerView list that mixes group headers (DepartmentGroupedEntity) and department
 * rows (DtoHisdept), picking each row's layout from the item's runtime type. getItemViewType maps
 * each item to type 1 or 2, onCreateViewHolder inflates the matching layout for that type, and
 * onBindViewHolder fills it in. For department rows, binding also reveals a tag for each service
 * code the department lists. insertItems and removeItems edit the shared list in place and notify
 * the matching range, so callers can expand or collapse the rows under a header. All clicks go to
 * the single DepartmentClickListener, which must be set before rows are bound.
 */
package com.belvalin.android.mobilerenji.ui.medicalservice.appointment.block;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.android.mobilerenji.R;
import com.belvalin.android.mobilerenji.data.entity.DepartmentGroupedEntity;
import com.belvalin.android.mobilerenji.data.entity.DtoHisdept;

import java.util.List;

public class DepartmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * Raw list holding both entity types; any other element gets view type 2 and then fails the
     * DtoHisdept cast when bound.
     */
    List items;
    private DepartmentClickListener listener;

    /**
     * Only rows bound after this call get a row click handler, because onBindViewHolder checks the
     * listener at bind time.
     */
    public void setOnItemClickListener(DepartmentClickListener listener) {
        this.listener = listener;
    }

    public DepartmentAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Positions passed here are layout positions read when the click happens, not the position at
     * bind time.
     */
    public interface DepartmentClickListener {
        void onItemClick(View view, int position);
        void onAppointmentClick(View view, int position);
        void onRegisterClick(View view, int position);
        void onSpecialClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Only group entities produce type 1 in getItemViewType; every other type value gets the
        // child layout.
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_department_left_group, parent, false);
            return new DepartmentGroupViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_department_left_child, parent, false);
            return new DepartmentChildViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The holder class matches the item type, because onCreateViewHolder created the holder
        // from this position's view type.
        if (holder instanceof DepartmentGroupViewHolder) {
            DepartmentGroupViewHolder groupHolder = (DepartmentGroupViewHolder) holder;
            DepartmentGroupedEntity entity = (DepartmentGroupedEntity) items.get(position);
            groupHolder.groupNameView.setText(entity.getGroupName());
        } else {
            DepartmentChildViewHolder childHolder = (DepartmentChildViewHolder) holder;
            DtoHisdept item = (DtoHisdept) items.get(position);
            childHolder.childNameView.setText(item.getHisDeptName());

            // Codes come from the appointment type when it has text, otherwise from the register
            // type. The register type is never read when the appointment type is non-empty. For
            // example, "2,3" gives ["2","3"] and shows both the appointment and register tags.
            String[] array;
            if (item.getAppointmentType() != null && item.getAppointmentType().length() > 0) {
                array = item.getAppointmentType().split(",");
            } else if(item.getRegisterType() != null && item.getRegisterType().length() > 0) {
                     array = item.getRegisterType().split(",");
            }else {
                array = new String[]{};
            }

            // Binding only ever makes tags visible; onViewRecycled hides them again. Any code
            // other than "2" or "3", such as "5" or an empty piece from ",,", shows the special
            // tag.
            for (int i = 0; i < array.length; i++) {
                switch (array[i]) {
                    case "2":
                        childHolder.appointmentTag.setVisibility(View.VISIBLE);
                        childHolder.appointmentTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    int pos = holder.getLayoutPosition();
                                    listener.onAppointmentClick(holder.itemView, pos);
                            }
                        });
                        break;
                    case "3":
                        childHolder.registerTag.setVisibility(View.VISIBLE);
                        childHolder.registerTag.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                    int pos = holder.getLayoutPosition();
                                    listener.onRegisterClick(holder.itemView, pos);
                            }
                        });
                        break;
                    default:
                        childHolder.specialTag.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // The special tag's handler is set once, after the loop, however many unrecognised
            // codes turned it on.
            if (childHolder.specialTag.getVisibility() == View.VISIBLE) {
                childHolder.specialTag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            int pos = holder.getLayoutPosition();
                        listener.onSpecialClick(holder.itemView, pos);
                    }
                });
            }
        }

        // Row clicks are wired for both header and department rows.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reading the layout position at click time keeps the position correct after
                    // range inserts or removals that did not rebind this row.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Tags are reset so that a reused row does not keep the tags of the department it showed
        // before.
        if (holder instanceof DepartmentChildViewHolder) {
            DepartmentChildViewHolder childHolder = (DepartmentChildViewHolder) holder;
            childHolder.appointmentTag.setVisibility(View.GONE);
            childHolder.registerTag.setVisibility(View.GONE);
            childHolder.specialTag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 1 = group header, 2 = department entry
        if (items.get(position) instanceof DepartmentGroupedEntity) {
            return 1;
        }

        return 2;
    }

    /**
     * Later items shift down by the inserted count. Here items.size() is the size of the parameter
     * list, not of the field.
     */
    public void insertItems(List<?> items, int position) {
        this.items.addAll(position, items);
        notifyItemRangeInserted(position, items.size());
    }

    /**
     * The same index is removed each time because every removal shifts the next item into
     * startPosition. For example, start 3 and count 2 removes the original items 3 and 4.
     */
    public void removeItems(int startPosition, int itemCount) {
        for (int i = 0; i < itemCount; i++) {
            items.remove(startPosition);
        }

        notifyItemRangeRemoved(startPosition, itemCount);
    }

    static class DepartmentGroupViewHolder extends RecyclerView.ViewHolder {
        TextView groupNameView;

        public DepartmentGroupViewHolder(View itemView) {
            super(itemView);
            groupNameView = (TextView) itemView.findViewById(R.id.tv_group);
        }
    }

    static class DepartmentChildViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView childNameView;
        TextView appointmentTag;
        TextView registerTag;
        TextView specialTag;

        public DepartmentChildViewHolder(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            childNameView = (TextView) itemView.findViewById(R.id.tv_child);
            appointmentTag = (TextView) itemView.findViewById(R.id.tv_common_1);
            registerTag = (TextView) itemView.findViewById(R.id.tv_common_2);
            specialTag = (TextView) itemView.findViewById(R.id.tv_special);
        }
    }
}
