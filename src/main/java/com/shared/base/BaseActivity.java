package com.shared.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the client's plain pages.
 */
public class BaseActivity extends AppCompatActivity {
}
