/*
 * Iterates over a flat key/value buffer two slots at a time and wraps each key and value, together
 * with the owning map, in a b_2 object. Example: at index 4 it reads data[4] and data[5] and then
 * moves to 6.
 */
package collection.view;

import S.b_2;
import S.g_2;

public final class MapEntryIterator extends MapIterator {
   public final g_2 map;

   public MapEntryIterator(g_2 map) {
      this.map = map;
   }

   @Override
   public final Object next() {
      int index = this.index;
      this.index = index + 2;
      Object[] data = this.data;
      Object key = data[index];
      Object value = data[index + 1];
      g_2 map = this.map;
      return new b_2(map, key, value);
   }
}
