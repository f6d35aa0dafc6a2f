/*
 * Wraps one untyped ArrayList, entries, that different members fill and read in different ways: as
 * RegistryEntry records for class lookup, as alternating name and value strings for append,
 * removeEntry and replaceEntry, and as Cell objects built from a Grid for get. Each method casts
 * elements to the kind it expects, so a registry must be used only in the way its list was filled,
 * or the casts fail at runtime.
 */
package app.registry;

import checks.Preconditions;

import kotlin.ranges.RangesKt;

import grid.Cell;
import grid.Grid;
import grid.MediationConfig;
import grid.Slot;

import iterables.Iterables;

import java.util.ArrayList;
import java.util.Iterator;

import ranges.IntRange;
import ranges.IntRangeIterator;

public final class TypeRegistry implements MediationConfig {
    public final ArrayList entries;

    /**
     * The int only picks the initial capacity: 2 pre-sizes the list to 20, and every other value
     * uses the default.
     */
    public TypeRegistry(int i) {
        switch (i) {
            case 1:
                this.entries = new ArrayList();
                return;
            case 2:
                this.entries = new ArrayList(20);
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    /**
     * Stores a pair as two elements, name at an even index and value after it; only the value is
     * trimmed.
     */
    public void append(String str, String str2) {
        ArrayList arrayList = this.entries;
        arrayList.add(str);
        arrayList.add(str2.trim());
    }

    /**
     * If cls2 is already a supertype of cls, that single class is returned. Otherwise it collects,
     * in entry order and without duplicates, each resource class whose entry accepts cls as a
     * model and which is assignable to cls2; the list is empty when nothing matches.
     */
    public synchronized ArrayList getRegisteredClasses(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        for (RegistryEntry registryEntry : (ArrayList<RegistryEntry>) this.entries) {
            if (registryEntry.modelClass.isAssignableFrom(cls) && cls2.isAssignableFrom(registryEntry.resourceClass) && !arrayList.contains(registryEntry.resourceClass)) {
                arrayList.add(registryEntry.resourceClass);
            }
        }
        return arrayList;
    }

    public void removeEntry(String str) {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.entries;
            if (i >= arrayList.size()) {
                return;
            }
            // Names sit at even indexes and are compared ignoring case. Removing twice at i drops
            // the whole pair, and the minus 2 cancels the later plus 2 so the pair that slid into
            // i is checked next. Example: ["a","1","A","2"] with "a" becomes ["A","2"], then [].
            if (str.equalsIgnoreCase((String) arrayList.get(i))) {
                arrayList.remove(i);
                arrayList.remove(i);
                i -= 2;
            }
            i += 2;
        }
    }

    public void replaceEntry(String str, String str2) {
        // Requires a non-empty name and a non-null value, then removes every pair with that name
        // in any case before appending, so only one pair for the name remains.
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(str2, str);
        removeEntry(str);
        append(str, str2);
    }

    @Override // grid.MediationConfig
    public Slot get(int i) {
        // Assumes the list was filled with Cell objects, as the Grid constructor does.
        return (Cell) this.entries.get(i);
    }

    public TypeRegistry(Grid grid, float f, float f2) {
        // Builds one Cell per grid index from 0 up to size minus 1, each with the same f and f2
        // and that index's grid value, so cell i matches grid index i.
        IntRange intRange = RangesKt.until(0, grid.size());
        ArrayList arrayList = new ArrayList(Iterables.sizeOrDefault(intRange));
        Iterator it = intRange.iterator();
        while (((IntRangeIterator) it).hasNext) {
            int index = ((IntRangeIterator) it).nextInt();
            arrayList.add(new Cell(f, f2, grid.valueAt(index)));
        }
        this.entries = arrayList;
    }
}
