package app.parcel;

import X2.j_2;

/**
 * Type returned by ServiceProvider.create, exposing a single getTask accessor.
 */
public interface TaskProvider {
   j_2 getTask();
}
