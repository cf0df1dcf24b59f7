/*
 * Feeds a RecyclerView that draws a list of User records as a table. Position 0 is a header row of
 * column titles, and each later position p shows users.get(p - 1). getItemCount adds one for the
 * header, so an empty list still yields a single header row. Every row uses the same table_layout
 * and ViewHolder, so onBindViewHolder restyles all nine cells on each bind: a recycled view keeps
 * whatever backgrounds and text its previous row gave it.
 */
package com.obdeza.acceptindia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.acceptindia.R;
import com.obdeza.acceptindia.model.User;

import java.util.List;

public class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ViewHolder> {

    /**
     * Kept as the caller's own list, not a copy. The constructor takes a raw List, so entries are
     * cast to User only when a data row is bound.
     */
    private List<User> users;
    private Context context;

    /*
     *
     * this constructor gets the list and context from the caller
     * */
    public RecycleViewAdapter(Context context, List users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public RecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.table_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecycleViewAdapter.ViewHolder holder, int position) {

        // The tag is the list entry this row shows; the header row has none.
        holder.itemView.setTag(position == 0 ? null : users.get(position - 1));


        final ViewHolder rowViewHolder = holder;

        // The header/content choice uses the holder's adapter position. During a normal bind this
        // equals position, so position 3 shows users.get(2).
        final int rowPos = holder.getAdapterPosition();


        // Every column must be handled in both branches. A cell left out of one branch keeps the
        // title or background from the row it was last bound to.
        if (rowPos == 0) {
            // Header Cells. Main Headings appear here
            holder.txtName.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.txtusername.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.txtphone.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.txtemail.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.status_txt.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.founder_txt.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.referal_txt.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.nomiee_txt.setBackgroundResource(R.drawable.table_header_cell_bg);
            holder.date_txt.setBackgroundResource(R.drawable.table_header_cell_bg);

            holder.txtName.setText("Name");
            holder.txtusername.setText("Username");
            holder.txtphone.setText("Phone no");
            holder.txtemail.setText("Email");
            holder.date_txt.setText("Date");
            holder.status_txt.setText("Status");
            holder.founder_txt.setText("Founder");
            holder.referal_txt.setText("Reference id");
            holder.nomiee_txt.setText("Nomiee");


        } else {

            // Content Cells.
            // Replace the header backgrounds a recycled row may still carry
            holder.txtName.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtusername.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtphone.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.txtemail.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.status_txt.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.founder_txt.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.referal_txt.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.nomiee_txt.setBackgroundResource(R.drawable.table_content_cell_bg);
            holder.date_txt.setBackgroundResource(R.drawable.table_content_cell_bg);

            // row 0 is the header, so data rows are shifted by one
            User user = users.get(rowPos-1);
            // Concatenating with "" turns each value into text, including a null field, which
            // shows as "null" instead of failing.
            holder.txtName.setText("" + user.getName());
            holder.txtusername.setText("" + user.getUsername());
            holder.txtphone.setText("" + user.getPhone_no());
            holder.txtemail.setText("" + user.getEmail());
            holder.date_txt.setText("" + user.getDate());
            holder.status_txt.setText("" + user.getStatus());
            holder.founder_txt.setText("" + user.getFounder());
            holder.referal_txt.setText("" + user.getReferral_id());
            holder.nomiee_txt.setText("" + user.getNominee());
        }


    }

    @Override
    public int getItemCount() {
        // One extra row for the header, e.g. 5 users give 6 rows, with positions 1 to 5 mapped to
        // indices 0 to 4.
        return users.size() + 1;
    }


    /**
     * Looks up the nine cell views once per inflated row, so binding only sets their text and
     * backgrounds.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txtName, txtusername, txtphone, txtemail, date_txt, status_txt, founder_txt, referal_txt, nomiee_txt;

        public ViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txtName);
            txtusername = itemView.findViewById(R.id.txtusername);
            txtphone = itemView.findViewById(R.id.txtphone);
            txtemail = itemView.findViewById(R.id.txtemail);
            date_txt = itemView.findViewById(R.id.date_txt);
            status_txt = itemView.findViewById(R.id.status_txt);
            founder_txt = itemView.findViewById(R.id.founder_txt);
            referal_txt = itemView.findViewById(R.id.referal_txt);
            nomiee_txt = itemView.findViewById(R.id.nomiee_txt);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                }
            });
        }
    }
}
