/*
 * Composes one entry of a day list. The four untyped arguments are cast to the item scope, index,
 * composer and change flags. days[index] is passed to DayItems.dayItem with an isToday flag and a
 * ClickLambda over onDayClick and the day; that lambda is rebuilt only when either input changes.
 * When shouldCompose is false, composerImpl.N() runs instead.
 */
package app.weather

import clicks.ClickLambda

import days.DayItems

import java.time.ZonedDateTime

import kotlin.jvm.internal.Lambda

internal class ForecastDayLambda(val days: List<ZonedDateTime>, val today: ZonedDateTime, val onDayClick: (ZonedDateTime) -> Unit) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    val itemScope = p1 as r0.b_2
    val index: Int = (p2 as Number).toInt()
    val composer = p3 as D0.k_2
    val changedFlags: Int = (p4 as Number).toInt()
    var dirty: Int = if ((changedFlags and 6) == 0) {
      (if ((composer as D0.o_2).g(itemScope)) 4 else 2) or changedFlags
    } else {
      changedFlags
    }
    if ((changedFlags and 0x30) == 0) {
      dirty = dirty or if ((composer as D0.o_2).e(index)) 32 else 16
    }
    var isToday = true
    // With changedFlags 0 and both checks false, dirty is 2 or 16 = 18, and 18 and 0x93 = 18, not
    // 146, so the item composes. The result is 146 only when bits 2, 16 and 128 are set and bit 1
    // is clear.
    val shouldCompose: Boolean = (dirty and 0x93) != 146
    val composerImpl = composer as D0.o_2
    if (composerImpl.K(dirty and 1, shouldCompose)) {
      val day: ZonedDateTime = days[index]
      composerImpl.T(648706897)
      // isToday stays true only when day and today have the same day-of-month value.
      if (today.dayOfMonth != day.dayOfMonth) {
        isToday = false
      }
      composerImpl.T(-1633490746)
      val onClick = onDayClick
      val clickChanged: Boolean = composerImpl.g(onClick) or composerImpl.i(day)
      var clickSlot: Any? = composerImpl.H()
      if (clickChanged || clickSlot == D0.j_2.a) {
        clickSlot = ClickLambda(4, onClick, day)
        composerImpl.e0(clickSlot)
      }
      val dayClick = clickSlot as Function0<*>
      composerImpl.p(false)
      DayItems.dayItem(day, isToday, dayClick, composerImpl, 0)
      composerImpl.p(false)
    } else {
      composerImpl.N()
    }
    return Unit
  }
}
