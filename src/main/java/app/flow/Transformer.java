/*
 * Binary-function handle that opens stages and combines an output with an input.
 */
package app.flow;

import functions.BinaryFunction;

public interface Transformer extends Handle, BinaryFunction
{
    Stage openStage();
    Object combine(Object output, Object input);

    interface Stage extends Stream, BinaryFunction {}
}
