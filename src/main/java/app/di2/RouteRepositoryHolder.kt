/*
 * Wrapper that exposes one RouteRepository through its public repository property.
 */
package app.di2

import app.repository.RouteRepository

class RouteRepositoryHolder(val repository: RouteRepository)
