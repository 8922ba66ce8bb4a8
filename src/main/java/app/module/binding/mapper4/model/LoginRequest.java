package app.module.binding.mapper4.model;

/**
 * One entry an account provider lists: a signed-in account or an item of the account menu.
 */
public class LoginRequest {
}
