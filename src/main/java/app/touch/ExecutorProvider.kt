/*
 * Implements many small callback interfaces in one class, with the integer kind deciding how read,
 * flag, number, createExecutor and toString behave. The no-argument constructor sets kind 14, and
 * the one-argument constructor sets 15 and ignores its argument. apply returns its input
 * unchanged, call returns a new o1_2, and defaultPort is the same for every kind. create builds a
 * new executor that close later shuts down.
 */
package app.touch

import app.codec.FieldInfo
import app.codec.FieldValue
import app.codec.ValueReader
import app.core.Component
import app.support.Element
import app.transport.DefaultPortProvider
import app.transport.InputBuffer
import app.transport.ReadOperation
import app.transport.SafeReadOperation
import app.transport.SharedResource
import app.transport.ThreadNames
import io.reactivex.rxjava3.internal.operators.observable.h1_2
import io.reactivex.rxjava3.internal.operators.observable.k1_2
import io.reactivex.rxjava3.internal.operators.observable.o1_2
import java.io.OutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implementation shared by several small callbacks; [kind] selects which behaviour applies.
 */
class ExecutorProvider(@JvmField var kind: Int) :
    Component,
    ValueReader,
    ReadOperation,
    SafeReadOperation,
    SharedResource,
    DefaultPortProvider,
    io.reactivex.functions.Function<Any?, Any?>,
    h1_2,
    Element {

    constructor() : this(14)

    constructor(ignored: Any?) : this(15)

    /**
     * Kind 16 returns one unsigned byte and ignores the other arguments. Kind 17 copies length
     * bytes into the ByteArray at offset and returns the next offset; for example, offset 4 and
     * length 8 give 12. Every other kind streams length bytes to an OutputStream and returns 0.
     */
    override fun read(buffer: InputBuffer, length: Int, dest: Any?, offset: Int): Int {
        return when (kind) {
            16 -> buffer.readUnsignedByte()
            17 -> {
                buffer.readBytes(dest as ByteArray, offset, length)
                offset + length
            }
            else -> {
                buffer.readBytes(dest as OutputStream, length)
                0
            }
        }
    }

    override fun apply(t: Any?): Any? = t

    override fun create(): Any = createExecutor()

    override fun defaultPort(): Int = 443

    override fun call(): k1_2 = o1_2()

    /**
     * Calls only shutdown, so tasks already submitted still run; the instance must be an
     * ExecutorService or the cast throws.
     */
    override fun close(instance: Any?) {
        (instance as ExecutorService).shutdown()
    }

    /**
     * Kind 14 reads the item as a FieldValue and every other kind as a FieldInfo, so the item type
     * must match the kind or the cast throws.
     */
    override fun flag(item: Any?): Boolean {
        return when (kind) {
            14 -> (item as FieldValue).flag()
            else -> (item as FieldInfo).flag()
        }
    }

    /**
     * Uses the same split as flag. With the constructors' kinds, 14 reads a FieldValue and 15
     * reads a FieldInfo.
     */
    override fun number(item: Any?): Int {
        return when (kind) {
            14 -> (item as FieldValue).number()
            else -> (item as FieldInfo).number()
        }
    }

    /**
     * Each call builds a new cached pool, which creates threads on demand and reuses idle ones.
     * Kind 19 and all other kinds differ only in the thread-name pattern.
     */
    fun createExecutor(): ExecutorService {
        return when (kind) {
            19 -> Executors.newCachedThreadPool(
                ThreadNames.factory("grpc-default-executor-%d")
            )
            else -> Executors.newCachedThreadPool(
                ThreadNames.factory("grpc-okhttp-%d")
            )
        }
    }

    /**
     * Kinds 13, 19 and 23 return fixed text. Every other kind falls back to the default
     * class-and-hash form.
     */
    override fun toString(): String {
        return when (kind) {
            13 -> "service config is unused"
            19 -> "grpc-default-executor"
            23 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    companion object {

        /** Translates every flag set in [flags] through [FlagMappings.map]. */
        @JvmStatic
        fun mapFlags(flags: Int): Int {
            var result = 0
            for (key in FlagMappings.map.keys) {
                if (flags and key != 0) {
                    result = result or FlagMappings.map[key]!!
                }
            }
            return result
        }
    }
}
