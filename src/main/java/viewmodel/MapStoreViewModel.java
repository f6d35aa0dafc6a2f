/*
 * View model that owns an r.J_2 map. Its d override nulls the first v slots of the map's u array
 * and then sets v to zero.
 */
package viewmodel;

import J1.J_2;

import androidx.lifecycle.Y_2;

public final class MapStoreViewModel extends Y_2 {
   public static final J_2 FACTORY = new J_2(1);
   public final r.J_2 map = new r.J_2();

   @Override
   public final void d() {
      r.J_2 map = this.map;
      int size = map.v;
      if (size > 0) {
         Y0.a_2.p(map.h(0));
         throw null;
      }

      Object[] values = map.u;
      for (int i = 0; i < size; i++) {
         values[i] = null;
      }

      map.v = 0;
   }
}
