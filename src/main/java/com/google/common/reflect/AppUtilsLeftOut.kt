// Left out of the build (README): members of AppUtils that R8 merged in from library internals or that
// are compiled-form Compose; they cannot compile under these names.
package com.google.common.reflect

import android.content.ComponentCallbacks
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import channels.ChannelCopy
import checks.ThreadChecks
import com.google.android.gms.internal.measurement.ViewModelLookup
import component.CreationExtrasOwner
import app.ui.ComposeContentLambda
import drawables.ViewHolders
import errors.ExceptionUtils
import functions.Producer
import graphics.ChatRepository3
import graphics.ParticipantProgress
import indicators.ThemeIndicator
import locals.ChatStorageService
import modifier.ItemProvider
import di.scope.ScopeRegistry
import scope.lookup.Scope
import app.registration.BaseActivity
import shape.CornerShapes
import app.io.buffer.ContinuationHandler
import state.CollectorState
import app.util.ColorResolver
import theme.AppTheme
import types.ClassReference
import vector.CloseNode
import vector.ImageVector
import vector.ImageVectorBuilder
import vector.LineToNode
import vector.MoveToNode
import vector.PathFillType
import vector.RelativeLineToNode

object AppUtilsLeftOut {
    @JvmField
    var cachedChevronLeft: ImageVector? = null

    @Composable
    fun ComposeContent(modifier: ItemProvider) {
      val filled = SizeKt.fillMaxWidth(modifier, 1f)
      val value = CornerShapes.rounded(16)
      val value1 = AppTheme.surface
      ColorResolver.Card(filled, value, value1, null, ComposeContentLambda(1))
    }

    @Composable
    fun darkThemeIndicator(icon: kotlin.Int): ThemeIndicator? {
      val value = ChatStorageService.flagLocal.current
      // Returns null whenever the local flag is false, so callers must handle no indicator.
      return if (value) ViewHolders.fromResource(icon, 0) else null
    }

    /**
     * Built once and kept in cachedChevronLeft, so later calls return the same ImageVector.
     */
    fun createChevronLeftIcon(): ImageVector {
      val cachedChevronLeft = this.cachedChevronLeft
      if (cachedChevronLeft != null) {
          return cachedChevronLeft
      } else {
          val builder = ImageVectorBuilder(
              "Filled.ChevronLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
          )
          val fillType = PathFillType.NonZero
          val fill = ParticipantProgress(ChatRepository3.DEFAULT)
          val list = ArrayList<Any>(32)
          list.add(MoveToNode(15.41f, 7.41f))
          list.add(LineToNode(14.0f, 6.0f))
          list.add(RelativeLineToNode(-6.0f, 6.0f))
          list.add(RelativeLineToNode(6.0f, 6.0f))
          list.add(RelativeLineToNode(1.41f, -1.41f))
          list.add(LineToNode(10.83f, 12.0f))
          list.add(CloseNode.INSTANCE)
          ImageVectorBuilder.addPath(builder, list, fill)
          val built = builder.build()
          this.cachedChevronLeft = built
          return built
      }
    }

    fun getKoinScope(callbacks: ComponentCallbacks): Scope {
      // Only components implementing CreationExtrasOwner can supply the root scope.
      if (callbacks !is CreationExtrasOwner) {
          throw IllegalStateException("KoinApplication has not been started")
      } else {
          return (callbacks.koinApplication().registry as ScopeRegistry).rootScope
      }
    }

    fun resolveViewModel(activity: BaseActivity, clazz: ClassReference, factory: Producer?): ViewModel {
      return ViewModelLookup.getViewModel(getKoinScope(activity), null, factory, clazz, null)
    }

    /**
     * If the copy fails, the collector is still closed. Any close failure is attached to the
     * original error as suppressed, and the original error is rethrown. After a successful copy,
     * close failures are dropped.
     */
    suspend fun runAndCloseResource(collector: CollectorState): ContinuationHandler {
      val handler = ContinuationHandler()

      try {
          // Long.MAX_VALUE leaves the copy effectively unbounded.
          ChannelCopy.copyChannelWithLimit(collector.channel, handler, Long.MAX_VALUE)
      } catch (e: Throwable) {
          try {
              collector.close()
          } catch (suppressed: Throwable) {
              ExceptionUtils.addSuppressedSafely(e, suppressed)
          }
          throw e
      }

      try {
          collector.close()
      } catch (e: Throwable) {
          // close failures are ignored
      }

      return handler
    }

}
