/*
 * Checks that TaskResultInterceptor.replaceJob cancels the job it held when given a new one and
 * leaves the new job running; the first call has nothing to cancel.
 */
package async.dispatch

import kotlinx.coroutines.Job
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TaskResultInterceptorTest {

    @Test
    fun replacingAJobCancelsOnlyThePreviousOne() {
        val jobs = TaskResultInterceptor(0)
        val first = Job()
        val second = Job()
        jobs.replaceJob(first)
        assertFalse(first.isCancelled)
        jobs.replaceJob(second)
        assertTrue(first.isCancelled)
        assertFalse(second.isCancelled)
    }
}
