/*
 * Set view over a c_2 map that exposes either its entries or its keys, as chosen by kind.
 * Membership checks delegate to the map's get, containsKey and value equality. Iteration hands the
 * map's t field to k_2, together with eight node iterators of the matching kind.
 */
package collection.view;

import java.util.Iterator;
import java.util.Map;

import S.c_2;
import S.k_2;
import S.m_2;

public final class MapSetView extends l7.h_2 {
   // 0 exposes the map's entries, any other value its keys
   public final int kind;
   public final c_2 map;

   public MapSetView(c_2 map, int kind) {
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final int c() {
      switch(this.kind) {
      case 0:
         return this.map.u;
      default:
         return this.map.u;
      }
   }

   @Override
   public final boolean contains(Object element) {
      switch(this.kind) {
      case 0: {
         boolean found = false;
         // An entry matches only when the map holds its key with an equal value. A null value
         // needs containsKey to tell a stored null from a missing key, so the entry (k, null)
         // matches only if k is present and maps to null.
         if (element instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)element;
            if (entry instanceof Map.Entry) {
               Object key = entry.getKey();
               c_2 map = this.map;
               Object value = map.get(key);
               if (value != null) {
                  found = value.equals(entry.getValue());
               } else if (entry.getValue() == null && map.containsKey(entry.getKey())) {
                  found = true;
               }
            }
         }

         return found;
      }
      default:
         return this.map.containsKey(element);
      }
   }

   @Override
   public final Iterator iterator() {
      switch(this.kind) {
      case 0: {
         m_2 node = this.map.t;
         // Eight iterators are created up front for k_2; node-iterator kind 0 yields entries,
         // matching this view's kind 0.
         MapIterator[] iterators = new MapIterator[8];
         for (int i = 0; i < 8; i++) {
            iterators[i] = new MapNodeIterator(0);
         }
         return new k_2(node, iterators);
      }
      default: {
         m_2 node = this.map.t;
         MapIterator[] iterators = new MapIterator[8];
         for (int i = 0; i < 8; i++) {
            iterators[i] = new MapNodeIterator(1);
         }
         return new k_2(node, iterators);
      }
      }
   }
}
