package ralvevel

import app.localstorage.LocalStorageUrlSubstitutor
import app.util.ServiceLocator
import com.allevan.ticketing.providers.calrerel.login.conditions.CalrerelLoggedInCondition
import persistence.ScopedValue
import resolution.BindingResolver
import util.owner

/** What the logged-in condition resolves its local storage from. */
internal val CalrerelLoggedInCondition.sessionProvider: BindingResolver get() = ServiceLocator

/** The member's login data, which a condition that does not hold clears. */
internal val LocalStorageUrlSubstitutor.state: ScopedValue<String?> get() = projectStorage.owner().loginData()
