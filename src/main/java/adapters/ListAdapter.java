/*
 * Shows a list of strings in a RecyclerView, one inflated list_row per string. onCreateViewHolder
 * inflates a row and keeps its TextView in a RowHolder. onBindViewHolder writes the string into it
 * and sets a click listener that starts WebViewActivity, passing the string as an extra whose key
 * is the unit string resource.
 */
package adapters;

import soltelin.biology.R;
import soltelin.biology.activities.WebViewActivity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One text row per entry; a tap opens the entry's page in the reader.
 */
public final class ListAdapter extends RecyclerView.Adapter<ListAdapter.RowHolder> {
    /**
     * Used both to look up the extra's key and to start WebViewActivity.
     */
    private final Context context;
    private final List<String> values;

    public ListAdapter(Context context, List<String> values) {
        this.context = context;
        this.values = values;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        String value = values.get(position);
        holder.text.setText(value);
        // The listener is replaced on every bind, so a recycled row always opens the entry it
        // shows now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(context.getString(R.string.unit), value);
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return values.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.row_text);
        }
    }
}
