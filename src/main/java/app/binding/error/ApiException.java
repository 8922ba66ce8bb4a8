package app.binding.error;

public final class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int i, String str) {
        super(str);
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
