/*
 * Builds a RankingFilterDao bound to one of four qualified executors, chosen by the integer type
 * given at construction. create looks up an Executor in the container under the qualifier that
 * matches type and passes it to the new RankingFilterDao. The companion holds one shared factory
 * for each of types 0 to 3.
 */
package app.di6

import app.component.BillingEventService
import app.di.ComponentFactory
import app.di.Qualified
import app.dispatch2.RankingFilterDao
import app.qualifier.BackgroundExecutor
import app.qualifier.BlockingExecutor
import app.qualifier.LightweightExecutor
import app.qualifier.UiExecutor
import java.util.concurrent.Executor

class ExecutorComponentFactory(val type: Int) : ComponentFactory {
    companion object {
        val blockingExecutorFactory = ExecutorComponentFactory(0)
        val lightweightExecutorFactory = ExecutorComponentFactory(1)
        val backgroundExecutorFactory = ExecutorComponentFactory(2)
        val uiExecutorFactory = ExecutorComponentFactory(3)
    }

    override fun create(container: BillingEventService): Any {
        // Any type other than 0, 1 or 2 falls through to else and gets the UI executor. For
        // example, type 7 yields a RankingFilterDao on the UiExecutor-qualified Executor.
        return when (type) {
            0 -> {
                // The cast throws ClassCastException if the container returns something that is
                // not an Executor.
                val executor = container.get(Qualified(BlockingExecutor::class.java,
                    Executor::class.java
                )) as Executor
                RankingFilterDao(executor)
            }
            1 -> {
                val executor = container.get(Qualified(LightweightExecutor::class.java,
                    Executor::class.java
                )) as Executor
                RankingFilterDao(executor)
            }
            2 -> {
                val executor = container.get(Qualified(BackgroundExecutor::class.java,
                    Executor::class.java
                )) as Executor
                RankingFilterDao(executor)
            }
            else -> {
                val executor = container.get(Qualified(UiExecutor::class.java,
                    Executor::class.java
                )) as Executor
                RankingFilterDao(executor)
            }
        }
    }
}
