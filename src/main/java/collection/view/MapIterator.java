/*
 * Base for iterators over a flat array in which each mapping takes two adjacent slots. reset
 * points the iterator at a new buffer range, hasNext compares index with end, and removal always
 * throws.
 */
package collection.view;

import java.util.Iterator;

import S.m_2;

public abstract class MapIterator implements Iterator, z7.a_2 {
   // keys and values alternate in this buffer
   public Object[] data;
   public int end;
   public int index;

   public MapIterator() {
      this.data = m_2.e.d;
   }

   /**
    * end is an exclusive bound counted in array slots, just like index, so a range holding three
    * pairs from 0 has end 6.
    */
   public final void reset(Object[] data, int end, int index) {
      this.data = data;
      this.end = end;
      this.index = index;
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.end;
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
