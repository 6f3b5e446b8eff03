/*
 * Single-method contract for a source of a Play services Task, which AppSetClient fulfils.
 */
package app.parcel;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
   Task getTask();
}
