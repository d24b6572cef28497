/*
 * Packs many two-argument lambda bodies into one Function2, with the body chosen by the integer
 * kind passed to the constructor. invoke casts both arguments to the types that branch expects, so
 * passing a kind with the wrong arguments throws ClassCastException. Kinds 0–6, 19 and 20 take an
 * accumulator and a coroutine context element, kinds 7 and 8 build pairs from sync state, and
 * kinds 9–18 are Koin definitions that read their dependencies from the Scope and ignore the
 * ParametersHolder. Those definitions depend on each other only through scope lookups; for
 * example, AuthManager takes AuthApi, LocationApi, UserDao and Analytics, which other kinds here
 * build. Any other kind reaches the last branch.
 */
package app.dispatch2

import analytics2.Analytics
import androidx.compose.runtime.saveable.SaverScope
import androidx.room.Room
import app.binding.TrackingService
import app.config.SportFacebookConfig
import app.data.network.EnvelopedAdapterFactory
import app.registration.RegistrationViewModel
import auth2.AuthManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import dao.UserDao
import data.gender.GenderParser
import java.util.Date
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement
import listener.ListenerHolder
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.sportid.data.db.SportIdDatabase
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import converter.ConverterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import auth.AuthApi
import auth.AuthHeaderInterceptor
import auth.LocationApi
import auth.TokenAuthenticator
import sync.SyncEntry
import sync.SyncState

// Each kind selects one of the two-argument lambda bodies.
public class DefinitionLambda(public val kind: Int) : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
    0 -> {
      val result = p1 as Boolean
      val element = p2 as CoroutineContext.Element
      // The element is cast only to check its type, and the accumulated value is returned
      // unchanged.
      result
    }
    1 -> {
      val context = p1 as CoroutineContext
      val result = p2 as CoroutineContext.Element
      context.plus(result)
    }
    2 -> {
      val acc = p1 as CoroutineContext
      val element = p2 as CoroutineContext.Element
      acc.plus(element)
    }
    3 -> {
      val count = p1 as Int
      val element = p2 as CoroutineContext.Element
      // Each call adds one to the running count, so folding a three-element context from 0 gives
      // 3.
      count + 1
    }
    4 -> {
      val count = p1
      val element = p2 as CoroutineContext.Element
      when {
        element is ThreadContextElement<*> -> ((count as? Int) ?: 1).let {
          if (it == 0) element else it + 1
        }
        else -> count
      }
    }
    5 -> {
      val previous = p1 as ThreadContextElement<*>?
      val result = p2 as CoroutineContext.Element
      // The first ThreadContextElement found is kept and later ones are ignored.
      when {
        previous == null -> {
          // An element that is not a ThreadContextElement gives null, so the next element is
          // checked in its place.
          result as? ThreadContextElement<*>
        }
        else -> previous
      }
    }
    6 -> {
      val secondary = p1
      val element = p2 as CoroutineContext.Element
      secondary
    }
    7 -> {
      val previous = p1 as SaverScope
      val state = p2 as SyncState
      // Reads the progress value at the moment of saving and pairs it with the enabled flag.
      val isLocked = state.progress.`get`()
      val isEnabled = state.enabled
      Pair(isLocked,isEnabled)
    }
    8 -> {
      val previous = p1 as SaverScope
      val state = p2 as SyncEntry
      // Same shape as kind 7, but the second value comes from the entry's flag.
      val isLocked = state.progress.`get`()
      val isForced = state.flag
      Pair(isLocked,isForced)
    }
    9 -> {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      val context = scope.androidContext()
      val moshi = scope.get<Moshi>(named("sport_id"))
      // With fallbackToDestructiveMigration, Room drops and recreates the database when no
      // migration path exists, so stored data is lost rather than the open failing.
      val databaseHolder = Room.databaseBuilder(context, SportIdDatabase::class.java, "database_sport_id.db")
          .addTypeConverter(GenderParser(moshi))
          .fallbackToDestructiveMigration()
          .build()
      databaseHolder
    }
    10 -> {
      val scope = p1 as Scope
      val params = p2 as ParametersHolder
      // The DAO comes from whatever SportIdDatabase the scope resolves, such as the one kind 9
      // builds.
      val databaseHolder = scope.get<SportIdDatabase>()
      databaseHolder.userDao()
    }
    11 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      val context = scope.androidContext()
      Analytics(FirebaseAnalytics.getInstance(context))
    }
    12 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      AuthManager(scope.get<SportFacebookConfig>(),scope.get<AuthApi>(),scope.get<LocationApi>(),scope.get<UserDao>(),scope.get<Analytics>())
    }
    13 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      // Both API interfaces are created from the Retrofit registered under sport_id, so they share
      // its client, converters and base URL.
      scope.get<Retrofit>(named("sport_id")).create(AuthApi::class.java)
    }
    14 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      scope.get<Retrofit>(named("sport_id")).create(LocationApi::class.java)
    }
    15 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      RegistrationViewModel(scope.get<androidx.lifecycle.SavedStateHandle>(),scope.get<AuthManager>(),scope.get<Analytics>())
    }
    16 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      TrackingService(scope.get<AuthManager>())
    }
    17 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      // nullSafe makes a JSON null produce a null Date instead of an error.
      Moshi.Builder().add(EnvelopedAdapterFactory).add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).add(CountryAdapter())
          .build()
    }
    18 -> {
      val scope = p1 as Scope
      val it = p2 as ParametersHolder
      val moshi = scope.get<Moshi>(named("sport_id"))
      // AuthHeaderInterceptor sees every request, and OkHttp calls TokenAuthenticator when a
      // response demands authentication, such as an HTTP 401.
      val client = OkHttpClient().newBuilder()
          .addInterceptor(AuthHeaderInterceptor())
          .authenticator(TokenAuthenticator())
          .build()
      val builder = Retrofit.Builder()
      builder.client(client)
      builder.addConverterFactory(ConverterFactory(moshi))
      builder.addConverterFactory(ConverterFactory.create(moshi))
      // The eventapp.sportid.baseUrl system property overrides the base URL, and the built-in
      // default is used when it is unset.
      builder.baseUrl(System.getProperty("eventapp.sportid.baseUrl", "https://api.service.example/"))
      builder.build()
    }
    19 -> {
      val acc = p1 as String
      val o = p2 as CoroutineContext.Element
      // Joins element strings with ", ": an empty accumulator takes the first element alone, so
      // folding A and then B from "" gives "A, B".
      if (acc.isEmpty()) 
              "$o" else
              "$acc, $o"
    }
    20 -> {
      val acc = p1 as CoroutineContext
      val element = p2 as CoroutineContext.Element
      // The element's own key is removed first, so a newer element replaces one with the same key.
      // A ContinuationInterceptor in the remainder always comes first, whatever order the
      // elements were added in.
      acc + element
    }
    else -> {
      // Both casts throw ClassCastException on the wrong types, and when they succeed the branch
      // does nothing and returns Unit.
      p1 as Float
      p2 as ListenerHolder
      Unit
    }
  }
}
