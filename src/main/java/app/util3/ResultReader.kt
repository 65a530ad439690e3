@file:JvmName("ResultReader")

package app.util3

/**
 * Java cannot read a kotlin.Result: its members compile to names Java cannot call. The observers written in
 * Java unwrap the Result a LiveData hands them through these; the argument is the boxed Result.
 */
fun exceptionOf(result: Any?): Throwable? = (result as Result<*>).exceptionOrNull()

/** The success value, or null for a failure. */
fun valueOf(result: Any?): Any? = (result as Result<*>).getOrNull()

/** What the Result holds, as decompiled observers read it (`result.value`): the value, or a Result.Failure. */
fun rawValue(result: Any?): Any? = Result::class.java.getMethod("unbox-impl").invoke(result)
