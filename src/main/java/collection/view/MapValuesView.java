/*
 * Values collection over a c_2 map: containsValue delegates to the map, and the size comes from
 * the same map field that the set views use.
 */
package collection.view;

import java.util.Iterator;

import S.c_2;
import S.k_2;
import S.m_2;

public final class MapValuesView extends l7.a_2 {
   public final c_2 map;

   public MapValuesView(c_2 map) {
      this.map = map;
   }

   @Override
   public final int c() {
      return this.map.u;
   }

   @Override
   public final boolean contains(Object element) {
      return this.map.containsValue(element);
   }

   @Override
   public final Iterator iterator() {
      m_2 node = this.map.t;
      // Kind 2 reaches the node iterator's default branch, which returns the second slot of each
      // pair, that is, the value.
      MapIterator[] iterators = new MapIterator[8];
      for (int i = 0; i < 8; i++) {
         iterators[i] = new MapNodeIterator(2);
      }
      return new k_2(node, iterators);
   }
}
