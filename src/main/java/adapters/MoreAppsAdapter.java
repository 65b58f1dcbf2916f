/*
 * Shows app names in a RecyclerView and opens the matching link on tap. names and links are
 * parallel lists: position n shows names[n], and a tap sends an ACTION_VIEW intent for links[n].
 * Both lists must therefore be in the same order.
 */
package adapters;

import soltelin.biology.R;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One grid cell per app name; a tap opens the link at the same index.
 */
public final class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.CellHolder> {
    private final Context context;
    private final List<String> names;
    /**
     * Must hold at least as many entries as names, because the count comes from names and each
     * bind reads links at the same position.
     */
    private final List<String> links;

    public MoreAppsAdapter(Context context, List<String> names, List<String> links) {
        this.context = context;
        this.names = names;
        this.links = links;
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.more_apps_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        holder.name.setText(names.get(position));
        // The link is fixed at bind time, and each rebind sets a new listener with the new
        // position's link.
        String link = links.get(position);
        holder.itemView.setOnClickListener(v ->
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public CellHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
