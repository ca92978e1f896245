/*
 * Empty model that implements LoginContract.Model and adds no members.
 */
package com.fg.happyda.module.login;

import com.fg.happyda.contract.LoginContract;

public class LoginModel implements LoginContract.Model {
}
