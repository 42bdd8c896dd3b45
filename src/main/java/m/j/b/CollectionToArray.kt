/*
 * Fills a caller-supplied array per the Collection.toArray(T[]) contract, and copes with an
 * iterator that yields more or fewer elements than size reported.
 */
package m.j.b

object CollectionToArray {
    @JvmField
    val EMPTY = arrayOfNulls<Any>(0)

    /**
     * Copies the elements of [c] into [arr] when they fit, otherwise into a new array of the
     * same component type, which is grown or trimmed to the number of elements the iterator
     * yields. When [arr] is used and has room to spare, the slot after the last element is set
     * to `null`; for an empty collection the first slot of [arr], if any, is set to `null`.
     */
    @JvmStatic
    fun toArray(c: Collection<*>, arr: Array<Any?>): Array<Any?> {

        val size = c.size
        if (size == 0) {
            if (arr.size > 0) {
                arr[0] = null
            }
        } else {
            val itr = c.iterator()
            if (itr.hasNext()) {
                @Suppress("UNCHECKED_CAST")
                var result: Array<Any?> = if (size <= arr.size) {
                    arr
                } else {
                    val newType = arr.javaClass.componentType
                    java.lang.reflect.Array.newInstance(newType, size) as Array<Any?>
                }

                var i = 0
                while (true) {
                    result[i++] = itr.next()
                    if (i >= result.size) {
                        if (!itr.hasNext()) {
                            return result
                        }
                        // the iterator yields more elements than expected: grow by half
                        var newCapacity = i * 3 + 1 ushr 1
                        if (newCapacity <= i) {
                            if (i >= Int.MAX_VALUE - 2) {
                                throw OutOfMemoryError()
                            }
                            newCapacity = Int.MAX_VALUE - 2
                        }
                        result = result.copyOf(newCapacity)
                    } else if (!itr.hasNext()) {
                        // When there are fewer elements than reported, the caller's array gets a
                        // null after the last one, while a freshly made array is trimmed to
                        // exactly i slots.
                        if (result === arr) {
                            arr[i] = null
                            return arr
                        }
                        return result.copyOf(i)
                    }
                }
            }

            // Reached only when size was nonzero but the iterator was already empty; this is
            // handled like an empty collection.
            if (arr.size > 0) {
                arr[0] = null
            }
        }
        return arr
    }
}
