/*
 * Spreads Firestore set, update and delete calls over a stack of WriteBatch objects so that no
 * batch holds more than 150 counted writes. Each call costs one write plus one per FieldValue
 * sentinel in its flattened map data. addOperation opens a fresh batch when that cost would
 * overflow the current one, under a lock that guards the shared stack and count. commit runs once
 * and commits each batch on its own, in the order the batches were opened.
 */
package com.veltavik.kit.fire

import app.navigation.EditStopAction
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import java.util.Stack
import java.util.concurrent.atomic.AtomicBoolean

class FireBatchWriter(private val firestore: FirebaseFirestore) : EditStopAction {
    private val maxBatchSize = 150
    private var batches = Stack<WriteBatch>()
    private var batchSize = 0
    private val committed = AtomicBoolean(false)

    // Field value sentinels add to the write count of a batch.
    private fun countFieldValues(any: Any): Int {
        if (any is Map<*, *>) {
            return any.flattenDocument().entries.count { it.value is FieldValue }
        }
        return 0
    }

    // Starts a new batch when the current one would exceed the size limit.
    @Synchronized
    private fun addOperation(requestSize: Int, op: (WriteBatch) -> Unit) {
        // An empty stack forces the first batch to open. Example: with batchSize at 148, a request
        // costing 3 gives 151, which is over 150, so the request starts a new batch at count 0.
        if (batchSize + requestSize > maxBatchSize || batches.isEmpty()) {
            batches.push(firestore.batch())
            batchSize = 0
        }
        val batch = batches.peek()
        op(batch)
        batchSize += requestSize
    }

    fun set(docRef: DocumentReference, data: Any, options: SetOptions?) {
        val fieldValuesCount = countFieldValues(data)
        addOperation(1 + fieldValuesCount) {
            if (options != null) it.set(docRef, data, options)
            else it.set(docRef, data)
        }
    }

    fun update(docRef: DocumentReference, data: Map<String, Any>) {
        val fieldValuesCount = countFieldValues(data)
        addOperation(1 + fieldValuesCount) {
            val flattenedData = data.flattenDocument()
            it.update(docRef, flattenedData)
        }
    }

    fun delete(docRef: DocumentReference) {
        addOperation(1) {
            it.delete(docRef)
        }
    }

    fun commit() {
        // getAndSet checks and marks in one atomic step, so any second call throws, even one from
        // another thread.
        if (committed.getAndSet(true)) {
            throw IllegalStateException("Batch writer has been committed already")
        }
        val tasks = mutableListOf<Task<Void>>()
        for (batch in batches) {
            val task = batch.commit()
            tasks += task
        }
    }
}
