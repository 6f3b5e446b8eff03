/*
 * Holds a block value, an id and a pending list, and answers calls at several arities through the
 * StateHolder function interfaces. setBlock stores a new block only when it differs from the
 * current one. Each invoke overload unboxes its last argument into int flags and forwards to the
 * matching invokeBlock. invokeBlock checks its c_2 argument and passes this holder's id to c.f.
 */
package app.state;

import android.support.v4.media.session.b_2;

import java.util.List;

import s.c_2;
import kotlin.jvm.internal.Intrinsics;

public final class BlockStateHolder implements StateHolder {
   /**
    * Null until the first setBlock, and this null marks the first assignment.
    */
   private Object block;
   /**
    * When false, clearPending and maybeDispatch both do nothing.
    */
   private final boolean notifyOnChange;
   private List pending;
   private final int id;

   public BlockStateHolder(int id, boolean notifyOnChange) {
      this.id = id;
      this.notifyOnChange = notifyOnChange;
   }

   public final void setBlock(Object block) {
      Intrinsics.checkNotNullParameter(block, "block");
      // Only a block that differs according to Intrinsics.areEqual replaces the current one.
      if (!Intrinsics.areEqual(this.block, block)) {
         boolean wasEmpty = this.block == null;

         this.block = block;
         // The first assignment, replacing null, does not clear the pending list.
         if (!wasEmpty) {
            this.clearPending();
         }

      }
   }

   private final void clearPending() {
      // Nothing happens unless notifyOnChange is set and a pending list exists. An empty list is
      // simply cleared.
      if (this.notifyOnChange) {
         List list = this.pending;
         if (list != null) {
            if (list.size() > 0) {
               b_2.a(list.get(0));
               throw null;
            } else {
               list.clear();
            }
         }
      }
   }

   private final void maybeDispatch(c_2 c) {
      if (this.notifyOnChange) {
         c.b();
      }
   }

   @Override
   public Object invoke(Object arg1, Object arg2, Object arg3) {
      b_2.a(arg2);
      return this.invokeBlock(arg1, null, ((Number)arg3).intValue());
   }

   public Object invokeBlock(Object arg1, Object arg2, Object arg3, Object arg4, c_2 c, int flags) {
      Intrinsics.checkNotNullParameter(c, "c");
      // The holder's id goes to c.f before any dispatch.
      c.f(this.id);
      this.maybeDispatch(null);
      throw null;
   }

   public Object invokeBlock(Object arg1, Object arg2, c_2 c, int flags) {
      Intrinsics.checkNotNullParameter(c, "c");
      c.f(this.id);
      this.maybeDispatch(null);
      throw null;
   }

   public Object invokeBlock(Object arg1, c_2 c, int flags) {
      Intrinsics.checkNotNullParameter(c, "c");
      c.f(this.id);
      this.maybeDispatch(null);
      throw null;
   }

   @Override
   public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4) {
      b_2.a(arg3);
      return this.invokeBlock(arg1, arg2, null, ((Number)arg4).intValue());
   }

   public Object invokeBlock(c_2 c, int flags) {
      Intrinsics.checkNotNullParameter(c, "c");
      c.f(this.id);
      this.maybeDispatch(null);
      throw null;
   }

   @Override
   public Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6) {
      b_2.a(arg5);
      return this.invokeBlock(arg1, arg2, arg3, arg4, null, ((Number)arg6).intValue());
   }

   @Override
   public Object invoke(Object arg1, Object arg2) {
      b_2.a(arg1);
      return this.invokeBlock(null, ((Number)arg2).intValue());
   }
}
