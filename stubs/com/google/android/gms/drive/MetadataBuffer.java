// Stand-in for Google Play services' MetadataBuffer, which is not served: the files a query found.
package com.google.android.gms.drive;

import java.util.List;

public class MetadataBuffer {

    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Metadata get(int index) {
        return items.get(index);
    }

    // Lets go of the files found; the buffer is empty afterwards.
    public void release() {
        items.clear();
    }
}
