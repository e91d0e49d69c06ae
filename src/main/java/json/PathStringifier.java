/*
 * Function object used by Path.toString to render each step; it casts its argument to JsonQuery
 * and returns that query's toString.
 */
package json;

public final class PathStringifier extends qi.j_2 implements kotlin.jvm.functions.Function1 {
   public static final PathStringifier INSTANCE = new PathStringifier();

   public PathStringifier() {
      super(1);
   }

   @Override
   public Object invoke(Object o) {
      JsonQuery it = (JsonQuery)o;
      return it.toString();
   }
}
