/*
 * Adds nothing to RecyclerView.AdapterDataObserver, so its callbacks keep the base no-op behavior.
 */
package com.velvirix.park.space;

import androidx.recyclerview.widget.RecyclerView;

class SectionDataObserver extends RecyclerView.AdapterDataObserver {
}
