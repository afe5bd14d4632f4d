/*
 * Declares a service interface that inherits AppApi's methods and adds none.
 */
package ir.lorritor.edalatehamrah.repository;

import ir.lorritor.edalatehamrah.api.AppApi;

public interface AppService extends AppApi {
}
