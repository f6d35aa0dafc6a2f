/*
 * Pair-buffer iterator that, on each step, yields a new a_2 built from the current key and value,
 * or only the key, or only the value. It then skips to the next pair.
 */
package collection.view;

import S.a_2;

public final class MapNodeIterator extends MapIterator {
   // 0 yields entries, 1 keys, any other value the values
   public final int kind;

   public MapNodeIterator(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object next() {
      switch(this.kind) {
      // Every branch advances index by two before returning, so with index 2 this case builds its
      // a_2 from data[2] and data[3].
      case 0: {
         int index = this.index;
         this.index = index + 2;
         Object[] data = this.data;
         return new a_2(data[index], data[index + 1]);
      }
      case 1: {
         int index = this.index;
         this.index = index + 2;
         return this.data[index];
      }
      default: {
         int index = this.index;
         this.index = index + 2;
         return this.data[index + 1];
      }
      }
   }
}
