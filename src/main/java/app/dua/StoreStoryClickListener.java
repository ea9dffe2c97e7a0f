/*
 * Forwards a tap on a store-story row to its adapter's selection listener with the row's current
 * binding position. Both branches run the same steps, so title taps (code 0) and image taps (code
 * 1) are reported alike.
 */
package app.dua;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StoreStoryClickListener implements View.OnClickListener
{
	public final int action;
	public final StoreStoryHolder holder;
	
	public StoreStoryClickListener(StoreStoryHolder holder, int action)
	{
		this.action = action;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view)
	{
		switch (action) {
			default -> {
				var adapter = holder.adapter;
				if (adapter.listener != null) {
					// NO_POSITION means the row is being removed or not yet bound, so the tap is
					// dropped.
					int pos = holder.getBindingAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						adapter.listener.onItemSelected(pos);
					}
				}
			}
			
			case 0 -> {
				var adapter = holder.adapter;
				if (adapter.listener != null) {
					int pos = holder.getBindingAdapterPosition();
					if (pos != RecyclerView.NO_POSITION) {
						adapter.listener.onItemSelected(pos);
					}
				}
			}
		}
	}
}
